/*
 * Holds paging values for the message list as strings. Nothing here checks that page size or page
 * number is numeric or positive.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /message/getMessageList.do.
 */
public class SetGetMessageListVO {
    private String pageSize;
    private String pageNo;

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
