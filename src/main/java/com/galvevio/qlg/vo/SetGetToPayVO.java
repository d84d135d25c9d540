package com.galvevio.qlg.vo;

/**
 * Request body of /order/pay.do and /order/cancel.do.
 */
public class SetGetToPayVO {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
