/*
 * Holds one id string for the product model request; it is null until set.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /product/model.do.
 */
public class SetGetProductModelVO {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
