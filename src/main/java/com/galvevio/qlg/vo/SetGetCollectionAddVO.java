package com.galvevio.qlg.vo;

/**
 * Request body of /collection/add.do and /collection/cancel.do.
 */
public class SetGetCollectionAddVO {
    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
