package com.galvevio.qlg.vo;

/**
 * Request body of /shoppingCart/buy.do from the cart screen.
 */
public class SetGetAddShoppingCartBoxVO {
    private String id;
    private String type;
    private String agentId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
}
