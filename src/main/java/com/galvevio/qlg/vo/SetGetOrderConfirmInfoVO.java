/*
 * Holds one id string for the confirm-info request, stored unchecked and null until set.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /order/confirmInfo.do.
 */
public class SetGetOrderConfirmInfoVO {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
