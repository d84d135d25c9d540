/*
 * Holds page number and page size as strings for the coupon list. Neither is parsed or checked
 * here, and both are null until set.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /coupon/getMyCoupons.do.
 */
public class SetGetMyCouponsVO {
    private String pageNo;
    private String pageSize;

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
