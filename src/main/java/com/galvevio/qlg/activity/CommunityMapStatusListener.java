/*
 * After the user finishes moving the second location picker's map, takes the map center as latLng
 * and requests the community list there with the current keyword.
 */
package com.galvevio.qlg.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.galvevio.qlg.api.ApiRequests;

class CommunityMapStatusListener implements BaiduMap.OnMapStatusChangeListener {
    final SelectLocation2Activity activity;

    CommunityMapStatusListener(SelectLocation2Activity activity) {
        this.activity = activity;
    }

    @Override // com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override // com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener
    public void onMapStatusChange(MapStatus status) {
    }

    @Override // com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener
    public void onMapStatusChangeFinish(MapStatus status) {
        // Only the finish callback acts, so one request is sent per completed gesture rather than
        // one per frame.
        activity.latLng = status.target;
        ApiRequests.getCommunityList(activity, activity.latLng.latitude + "", activity.latLng.longitude + "", activity.et_key.getText().toString());
    }
}
