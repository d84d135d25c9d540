/*
 * Turns a location fix on the store screen into the delivery address line and an agent lookup. It
 * copies province, city, district and street into the activity, joins the non-empty ones to test
 * whether anything was found, and shows the no-data state when nothing was. On success it requests
 * the agent for the fix's coordinates, and the location client is stopped in both cases.
 */
package com.galvevio.qlg.activity;

import android.text.TextUtils;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.galvevio.cool.util.CommonUtils;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;

public class MyLocationListener2 implements BDLocationListener {
    final StoreActivity activity;

    public MyLocationListener2(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        StringBuffer sb = new StringBuffer(256);
        activity.city = location.getCity();
        activity.province = location.getProvince();
        activity.district = location.getDistrict();
        activity.street = location.getStreet();
        if (!TextUtils.isEmpty(activity.province)) {
            sb.append(activity.province);
        }
        if (!TextUtils.isEmpty(activity.city)) {
            sb.append(activity.city);
        }
        if (!TextUtils.isEmpty(activity.district)) {
            sb.append(activity.district);
        }
        if (!TextUtils.isEmpty(activity.street)) {
            sb.append(activity.street);
        }
        // The joined string only serves as an emptiness test: a fix with only a province counts as
        // success, and the shown text is then just the prefix.
        if (TextUtils.isEmpty(sb.toString())) {
            CommonUtils.showToast(activity, "定位失败,请检查是否已开启GPS");
            activity.txt_address.setText("获取地址失败");
            activity.linear_no_data.setVisibility(View.VISIBLE);
            activity.txt_search.setVisibility(View.INVISIBLE);
        } else {
            // The span styles characters 0 to 4, the prefix before the colon, with style0;
            // district and street are each left out when empty.
            CommonUtils.setSpanText(activity, "早餐送至:" + (TextUtils.isEmpty(activity.district) ? "" : activity.district) + (TextUtils.isEmpty(activity.street) ? "" : activity.street), activity.txt_address, 0, 4, R.style.style0);
            ApiRequests.getAgentLocate(activity, "", location.getLatitude() + "", location.getLongitude() + "");
        }
        activity.mLocationClient.stop();
    }
}
