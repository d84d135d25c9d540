/*
 * Holds the single id string of the item whose detail is requested; it is null until set.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /handProduct/detail.do.
 */
public class SetGetGoodsDetailVO {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
