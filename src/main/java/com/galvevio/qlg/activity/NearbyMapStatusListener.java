/*
 * When a drag or zoom of the first location picker's map ends, takes the map center as latLng and
 * reruns the nearby POI search there with the same keyword, radius and page settings.
 */
package com.galvevio.qlg.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;

class NearbyMapStatusListener implements BaiduMap.OnMapStatusChangeListener {
    final SelectLocationActivity activity;

    NearbyMapStatusListener(SelectLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // The start and change callbacks do nothing, so one search runs per finished gesture.
        activity.latLng = status.target;
        activity.mPoiSearch.searchNearby(new PoiNearbySearchOption().location(activity.latLng).keyword("小区").pageCapacity(20).radius(1000).pageNum(0));
    }
}
