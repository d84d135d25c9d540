/*
 * Holds a latitude, a longitude and a name, all as strings. The class parses none of them, so each
 * getter hands back the caller's text unchanged, or null if its setter was never called.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /community/list.do.
 */
public class SetGetCommunityListVO {
    private String latitude;
    private String longitude;
    private String name;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
