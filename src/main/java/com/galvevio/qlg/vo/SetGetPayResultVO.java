/*
 * Holds one id string for the pay-result request; it is null until set.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /order/payResult.do.
 */
public class SetGetPayResultVO {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
