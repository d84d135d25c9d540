/*
 * Carries what an order confirmation needs: the agent, the customer address, a free-text
 * description, a receive schedule id and date, and the list of cart entries being ordered. Every
 * scalar is a string stored as given. Each cart entry is a nested id/type pair.
 */
package com.galvevio.qlg.vo;

import java.util.List;

/**
 * Request body of /order/confirm.do.
 */
public class SetGetOrderConfirmVO {
    private String agentId;
    private String customerAddressId;
    private String description;
    private String receiveScheduleDate;
    private String receiveScheduleId;
    /**
     * The setter assigns the list itself rather than a copy, so later changes to the caller's list
     * show through the getter. The list is null until set and may be empty.
     */
    private List<ListEntity> shoppingCartList;

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getCustomerAddressId() {
        return customerAddressId;
    }

    public void setCustomerAddressId(String customerAddressId) {
        this.customerAddressId = customerAddressId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReceiveScheduleDate() {
        return receiveScheduleDate;
    }

    public void setReceiveScheduleDate(String receiveScheduleDate) {
        this.receiveScheduleDate = receiveScheduleDate;
    }

    public String getReceiveScheduleId() {
        return receiveScheduleId;
    }

    public void setReceiveScheduleId(String receiveScheduleId) {
        this.receiveScheduleId = receiveScheduleId;
    }

    public List<ListEntity> getShoppingCartList() {
        return shoppingCartList;
    }

    public void setShoppingCartList(List<ListEntity> shoppingCartList) {
        this.shoppingCartList = shoppingCartList;
    }

    /**
     * Being static, it can be built without an outer instance. It holds one cart entry, identified
     * by an id string and a type string.
     */
    public static class ListEntity {
        private String id;
        private String type;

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
    }
}
