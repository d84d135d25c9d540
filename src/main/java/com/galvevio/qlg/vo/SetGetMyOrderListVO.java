/*
 * Holds an order state filter plus page size and page number, all as unvalidated strings. The
 * valid state values are not defined here, and unset fields stay null.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /order/getMyOrderList.do.
 */
public class SetGetMyOrderListVO {
    private String state;
    private String pageSize;
    private String pageNo;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }
}
