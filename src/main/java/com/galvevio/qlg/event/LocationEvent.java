/*
 * Bundles a place's name, subtitle, address and Baidu map LatLng coordinate, all set once in the
 * constructor.
 */
package com.galvevio.qlg.event;

import com.baidu.mapapi.model.LatLng;

public class LocationEvent {

    public LocationEvent(String name, String subtitle, String address, LatLng latLng) {
        this.name = name;
        this.subtitle = subtitle;
        this.address = address;
        this.latLng=latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getAddress(){
        return address;
    }

    public String getName(){
        return name;
    }

    private String name;
    /**
     * Stored, but no getter exposes it, so readers get only name, address and latLng.
     */
    private String subtitle;
    private String address;
    private LatLng latLng;

}
