/*
 * Holds the paging, location, district, ordering and type filters for the hand-product list
 * requests, each as a free-form string. The class requires no field, so unset ones stay null. No
 * value is parsed or range-checked, so a page number such as "0" or a non-numeric latitude passes
 * through unchanged.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /handProduct/list.do and /handProduct/mine.do.
 */
public class SetGetMineGoodsListVO {
    private String pageNo;
    private String pageSize;
    /**
     * The district, order and type conditions are opaque strings here; this class does not define
     * which values they may take.
     */
    private String districtCondition;
    private String latitude;
    private String longitude;
    private String orderCondition;
    private String typeCondition;

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getDistrictCondition() {
        return districtCondition;
    }

    public void setDistrictCondition(String districtCondition) {
        this.districtCondition = districtCondition;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getOrderCondition() {
        return orderCondition;
    }

    public void setOrderCondition(String orderCondition) {
        this.orderCondition = orderCondition;
    }

    public String getTypeCondition() {
        return typeCondition;
    }

    public void setTypeCondition(String typeCondition) {
        this.typeCondition = typeCondition;
    }
}
