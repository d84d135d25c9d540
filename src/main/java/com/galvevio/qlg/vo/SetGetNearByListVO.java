/*
 * Holds an agent id with page number and page size, all strings stored as given. A null means the
 * setter was not called, and the paging values get no numeric check.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /order/nearByList.do.
 */
public class SetGetNearByListVO {
    private String agentId;
    private String pageNo;
    private String pageSize;

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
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
