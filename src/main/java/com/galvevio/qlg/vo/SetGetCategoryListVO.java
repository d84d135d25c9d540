/*
 * Holds one agent id string, stored unchecked and null until set, for the category list request.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /category/list.do.
 */
public class SetGetCategoryListVO {
    private String agentId;

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
}
