// Stand-in for the Baidu map SDK view (com.baidu.mapapi.map.MapView): a plain, empty FrameLayout
// usable from layout XML, holding one BaiduMap (see BaiduMap: draws nothing).
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    /** Drops status reports not yet delivered. */
    public void onDestroy() {
        map.handler.removeCallbacksAndMessages(null);
    }
}
