/*
 * Holds a category id and an agent id for the product list. Both are strings, stored without
 * checks and null until their setters run.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /product/list.do.
 */
public class SetGetProductListVO {
    private String categoryId;
    private String agentId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
}
