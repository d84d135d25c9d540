/*
 * Receives a location fix for the second location picker, shows it on the map and asks the server
 * for communities around it. It writes currentCity and latLng into the activity, which the item
 * click check and the map drag listener read afterwards. Only the first fix moves the camera, and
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
import com.galvevio.cool.util.CommonUtils;
import com.galvevio.qlg.api.ApiRequests;

public class CommunityLocationListener implements BDLocationListener {
    final SelectLocation2Activity activity;

    public CommunityLocationListener(SelectLocation2Activity activity) {
        this.activity = activity;
    }

    @Override // com.baidu.location.BDLocationListener
    public void onReceiveLocation(BDLocation location) {
        // A null fix or a missing map view ends in a GPS toast and leaves the location client
        // running.
        if (location != null && activity.mMapView != null) {
            activity.currentCity = location.getCity();
            activity.mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(activity.mCurrentMode, true, null));
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(100.0f).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            activity.mBaiduMap.setMyLocationData(locData);
            activity.latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // isFirstLoc limits the animated move to zoom 18 to one time, so later fixes do not
            // pull the map back from where the user moved it.
            if (activity.isFirstLoc) {
                activity.isFirstLoc = false;
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(activity.latLng).zoom(18.0f);
                activity.mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            activity.mLocClient.stop();
            // Coordinates are sent as decimal strings built by concatenation, together with the
            // current keyword, which may be empty.
            ApiRequests.getCommunityList(activity, activity.latLng.latitude + "", activity.latLng.longitude + "", activity.et_key.getText().toString());
            return;
        }
        CommonUtils.showToast(activity, "定位失败,请检查是否已开启GPS");
    }
}
