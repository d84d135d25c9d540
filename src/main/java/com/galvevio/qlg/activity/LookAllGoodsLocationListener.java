/*
 * Receives a location fix, stores its latitude and longitude on the activity, clears the goods
 * list and requests page one of goods near that point using the activity's current district, type
 * and order filters. A null fix only shows a toast saying location failed and asking the user to
 * check that GPS is on. In both cases the location client is stopped after this callback.
 */
package com.galvevio.qlg.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.api.ApiRequests;

public class LookAllGoodsLocationListener implements BDLocationListener {

    final LookAllGoodsActivity  activity;
    public LookAllGoodsLocationListener(LookAllGoodsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {

        if(location!=null) {
            activity.lat = location.getLatitude();
            activity.lon = location.getLongitude();
            LogUtils.log("yhrr_qlg","yhrr_qlg",activity.lat+","+activity.lon);
            // Paging restarts at 1 because results for a new location replace the list rather than
            // extend it.
            activity.pageIndex = 1;

            // Emptying the adapter before the request keeps results for the old position from
            // showing while the new page loads.
            activity.mDatas=null;
            activity.mAdapter.setDatas(activity.mDatas);
            activity.mAdapter.notifyDataSetChanged();
            ApiRequests.getAllGoodsList(activity,""+activity.pageIndex,""+activity.lat, ""+activity.lon,activity.districtCondition,activity.type,activity.orderCondition);
        }else{
            AppUtil.showToast(activity,"定位失败,请检查是否已开启GPS");
        }
        activity.mLocationClient.stop();

    }



}
