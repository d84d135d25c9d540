package com.galvevio.qlg.vo;

/**
 * One ice box slot in the body of /collection/modify.do.
 */
public class CollectionVO {
    private String id;
    private String orderby;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }
}
