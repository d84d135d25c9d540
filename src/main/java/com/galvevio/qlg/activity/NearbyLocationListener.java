/*
 * Receives a location fix for the first location picker, shows it on the map and starts a nearby
 * POI search around it. It sets the activity's currentCity and latLng, which the search text
 * watcher and the result click listener read afterwards. Only the first fix moves the camera, and
 * a successful fix stops the location client.
 */
package com.galvevio.qlg.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.galvevio.cool.util.CommonUtils;

public class NearbyLocationListener implements BDLocationListener {
    final SelectLocationActivity activity;

    public NearbyLocationListener(SelectLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix or a missing map view only shows a GPS toast and leaves the location client
        // running.
        if (location != null && activity.mMapView != null) {
            activity.currentCity = location.getCity();
            activity.mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(activity.mCurrentMode, true, null));
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(100.0f).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            activity.mBaiduMap.setMyLocationData(locData);
            activity.latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // isFirstLoc limits the animated move to zoom 18 to one time, so a later fix does not
            // undo the user's panning.
            if (activity.isFirstLoc) {
                activity.isFirstLoc = false;
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(activity.latLng).zoom(18.0f);
                activity.mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            activity.mLocClient.stop();
            // Searches for 小区 within 1000 metres, page 0 with 20 results, the same query
            // NearbyMapStatusListener sends after a drag.
            activity.mPoiSearch.searchNearby(new PoiNearbySearchOption().location(activity.latLng).keyword("小区").pageCapacity(20).radius(1000).pageNum(0));
            return;
        }
        CommonUtils.showToast(activity, "定位失败,请检查是否已开启GPS");
    }
}
