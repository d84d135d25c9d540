/*
 * Receives location results for AddressListActivity. It joins district and street into the
 * activity's address and stops the location client after the first result. If both parts are empty
 * it shows a GPS failure toast. Otherwise it looks up the agent by latitude and longitude with an
 * empty address id.
 */
package com.galvevio.qlg.activity;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.qlg.api.ApiRequests;

public class LocationReceiver implements BDLocationListener {
    final AddressListActivity activity;

    public LocationReceiver(AddressListActivity addressListActivity) {
        this.activity = addressListActivity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The parts are joined with no separator: district "A" and street "B" give "AB", and a
        // missing part is simply skipped.
        StringBuffer stringBuffer = new StringBuffer(256);
        if (!TextUtils.isEmpty(location.getDistrict())) {
            stringBuffer.append(location.getDistrict());
        }
        if (!TextUtils.isEmpty(location.getStreet())) {
            stringBuffer.append(location.getStreet());
        }
        this.activity.address = stringBuffer.toString();
        // Stopping the client here makes this a one-shot lookup; another fix needs the client to
        // be started again.
        this.activity.mLocationClient.stop();
        Log.i("shop_app", stringBuffer.toString());
        if (TextUtils.isEmpty(stringBuffer.toString())) {
            AppUtil.showToast(this.activity, "定位失败,请检查是否已开启GPS");
        } else {
            ApiRequests.getAgentLocateSilently(this.activity, "", location.getLatitude() + "", location.getLongitude() + "");
        }
    }
}
