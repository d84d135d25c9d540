/*
 * Holds the agent id that both cart list requests take. It is a plain string, unchecked and null
 * until set.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /shoppingCart/getShoppingCartList.do and getShoppingCartListInfo.do.
 */
public class SetGetShoppingCartListVO {
    private String agentId;

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
}
