/*
 * Holds the search name text and an agent id, both strings kept as given. An unset or empty name
 * is not rejected here.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /product/search.do.
 */
public class SetGetSearchProductListVO {
    private String name;
    private String agentId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
}
