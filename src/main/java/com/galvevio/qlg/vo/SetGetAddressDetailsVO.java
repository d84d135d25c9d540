package com.galvevio.qlg.vo;

/**
 * Request body of /customerAddress/getAddress.do.
 */
public class SetGetAddressDetailsVO {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
