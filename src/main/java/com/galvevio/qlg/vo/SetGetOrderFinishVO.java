package com.galvevio.qlg.vo;

/**
 * Request body of /order/del.do and /order/finish.do.
 */
public class SetGetOrderFinishVO {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
