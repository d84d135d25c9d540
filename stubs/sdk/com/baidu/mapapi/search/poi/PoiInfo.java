// Stand-in for the Baidu search SDK place (com.baidu.mapapi.search.poi.PoiInfo).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
}
