package com.galvevio.qlg.vo;

/**
 * Request body of /product/detail.do and /pack/detail.do.
 */
public class SetGetProductDetailVO {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
