/*
 * Holds a service type filter and page number and size, all as strings. None is parsed or
 * range-checked here, so each getter returns the caller's text, or null if never set.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /peripheralService/list.do.
 */
public class SetGetPeripheralServiceListVO {
    private String type;
    private String pageNo;
    private String pageSize;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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
