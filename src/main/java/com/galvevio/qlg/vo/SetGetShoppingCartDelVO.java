/*
 * Names the cart entry to delete by id, along with an agent id and a type string. All are stored
 * unchecked, and any field left unset reads back as null.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /shoppingCart/del.do.
 */
public class SetGetShoppingCartDelVO {
    private String id;
    private String agentId;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
