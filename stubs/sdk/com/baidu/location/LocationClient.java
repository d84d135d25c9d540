// Stand-in for the Baidu location SDK client (com.baidu.location.LocationClient): a device
// stand-in. start() hands one fix to the registered listeners on the main thread; stop() drops a
// fix not yet delivered. The fix comes from Java system properties, so a run or a test chooses
// where the user is:
//   stub.location.lat, stub.location.lng, stub.location.radius (metres),
//   stub.location.province, stub.location.city, stub.location.district, stub.location.street
// Unset properties give the default place 30.5728,104.0668 四川省 成都市 武侯区 天府大道.
// A property set to "" gives an empty part (the app then reports a failed fix).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final String TAG = "LocationClient(stub)";

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation fix = readFix();
            Log.i(TAG, "fix " + fix.getLatitude() + "," + fix.getLongitude() + " " + fix.getProvince() + fix.getCity() + fix.getDistrict() + fix.getStreet());
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(fix);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Each call delivers one fix (calls before it is delivered share it). */
    public void start() {
        started = true;
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    private static BDLocation readFix() {
        return new BDLocation(
                Double.parseDouble(System.getProperty("stub.location.lat", "30.5728")),
                Double.parseDouble(System.getProperty("stub.location.lng", "104.0668")),
                Float.parseFloat(System.getProperty("stub.location.radius", "40")),
                System.getProperty("stub.location.province", "四川省"),
                System.getProperty("stub.location.city", "成都市"),
                System.getProperty("stub.location.district", "武侯区"),
                System.getProperty("stub.location.street", "天府大道"));
    }
}
