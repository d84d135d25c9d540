package com.galvevio.qlg.vo;

/**
 * Event from MainActivity to StoreTypeFragement; status "change" reselects the category.
 */
public class HomeStoreChangeVO {
    private String status;

    public HomeStoreChangeVO(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
