/*
 * Holds the single id string of the item to delete; it is null until set.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /handProduct/delete.do.
 */
public class SetGetDeleteGoodsVO {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
