/*
 * Handles a location result for HomeActivity. It copies province, city, district, street and
 * coordinates onto the activity and joins the non-empty address parts into one string. With no
 * address it shows a failure state and clears the stored agent; otherwise it shows the delivery
 * address and asks the server for the matching agent. The location client is stopped at the end on
 * both paths.
 */
package com.galvevio.qlg.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.SpUtils;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.event.FlagChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class HomeLocationListener implements BDLocationListener {
    final HomeActivity activity;

    public HomeLocationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The buffer only decides whether any address part came back; the coordinates are added
        // only to the log line.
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
        activity.lat = location.getLatitude();
        activity.lon = location.getLongitude();

        Log.i("yhrr_qlg", sb.toString() + activity.lat + "," + activity.lon);

        // An empty string means all four parts were null or empty; coordinates alone do not count
        // as a usable result.
        if (TextUtils.isEmpty(sb.toString())) {
            AppUtil.showToast(activity, "定位失败,请检查是否已开启GPS");

            //显示详细地址信息
            activity.txt_address.setText("获取地址失败");
            // agentId is stored as an empty string, and FlagChangeEvent(false) is then posted on
            // the default EventBus.
            SpUtils.putString(activity, "agentId", "");//重置代理商
            EventBus.getDefault().post(new FlagChangeEvent(false));

            SpUtils.putString(activity, "locstate", "true");
            activity.linear_no_data.setVisibility(View.VISIBLE);
            activity.scrollview.setVisibility(View.GONE);
            activity.linear_home_product.setVisibility(View.GONE);
            activity.txt_search.setVisibility(View.INVISIBLE);
        } else {

            //显示详细地址信息
            AppUtil.setStyledText(activity, "配送至:" + activity.district + activity.street,
                    activity.txt_address, 0, 3, R.style.style0);
            //匹配代理商
            ApiRequests.getAgentLocate(activity, "", location.getLatitude() + "", location.getLongitude() + "");

        }

        activity.mLocationClient.stop();

    }
}
