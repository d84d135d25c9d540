/*
 * Carries an address id and a latitude/longitude pair, all as plain strings. The class does no
 * parsing, range checks or conversion, so each getter returns exactly what was last set, or null
 * before any set.
 */
package com.galvevio.qlg.vo;

/**
 * Request body of /agent/locate.do.
 */
public class SetGetAgentLocateVO {
    private String adressId;
    private String latitude;
    private String longitude;

    public String getAdressId() {
        return adressId;
    }

    public void setAdressId(String adressId) {
        this.adressId = adressId;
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
}
