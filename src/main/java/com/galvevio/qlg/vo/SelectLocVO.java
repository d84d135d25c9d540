package com.galvevio.qlg.vo;

import com.baidu.mapapi.model.LatLng;

/**
 * One POI search result in SelectLocationActivity: its name, address and position.
 */
public class SelectLocVO {
    private String key;
    private String address;
    private LatLng latLng;

    public SelectLocVO(String key, String address, LatLng latLng) {
        this.key = key;
        this.address = address;
        this.latLng = latLng;
    }

    public String getKey() {
        return key;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
