// Stand-in for the Baidu map SDK map controller (com.baidu.mapapi.map.BaiduMap): a renderer
// stand-in that draws nothing. It keeps the location layer settings and the map status it is
// given, and reports a status change to its OnMapStatusChangeListener: start at once, then change
// and finish on the main thread, as at the end of an animation.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class BaiduMap {

    private static final String TAG = "BaiduMap(stub)";

    public interface OnMapStatusChangeListener {

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    final Handler handler = new Handler(Looper.getMainLooper());
    private OnMapStatusChangeListener statusListener;
    private MapStatus mapStatus;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;

    BaiduMap() {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.statusListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        this.myLocationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        final MapStatus status = update.status;
        this.mapStatus = status;
        Log.i(TAG, "map status " + status.target + " zoom " + status.zoom);
        final OnMapStatusChangeListener listener = statusListener;
        if (listener == null) {
            return;
        }
        listener.onMapStatusChangeStart(status);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onMapStatusChange(status);
                listener.onMapStatusChangeFinish(status);
            }
        });
    }
}
