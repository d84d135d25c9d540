/*
 * The merchant screen starts a location lookup when the network is up, then switches between a
 * content view, a no-service view and a no-network banner as EventBus events arrive. Location
 * results go to a MyLocationListener2 registered in findViews. The agent lookup answer arrives as
 * GetAgentLocate1VO and, like VisibleEvent, stores or clears "agentId" and "locstate" and posts a
 * FlagChangeEvent for other subscribers. Header taps open search, address, login or ice-box
 * screens, and the last two need a stored token. Back must be pressed twice within two seconds to
 * leave the app.
 */
package com.galvevio.qlg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.SpUtils;
import com.galvevio.qlg.R;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.event.FlagChangeEvent;
import com.galvevio.qlg.event.TitleEvent;
import com.galvevio.qlg.event.ToggleEvent2;
import com.galvevio.qlg.event.VisibleEvent;
import com.galvevio.qlg.vo.GetAgentLocate1VO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商家的界面
 */
public class StoreActivity extends YhrrBaseActivity implements View.OnClickListener {
    /**
     * The top title doubles as the delivery address label and opens address selection when tapped.
     */
    TextView txt_address;

    public LocationClient mLocationClient;
    public MyLocationListener2 mMyLocationListener;

    String province, city;
    String district = "";
    String street = "";
    LinearLayout linear_no_data;
    private TextView tv_apply, tv_change, tv_ice;
    private LinearLayout linear_content, linear_wifi;
    private TextView tv_refresh;
    TextView txt_search;
    /**
     * Time of the back press that last showed the exit toast. Starting at 0 means the first press
     * always shows the toast, because the current time is far above 2000 ms.
     */
    private long exitTime = 0;

    /**
     * 监听keydown事件
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean flag = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 is
            // within 2000 ms and exits. A press at 12500 instead shows the toast again and
            // restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                AppUtil.showToast(this, "再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                App.getInstance().exit();
                finish();
            }
            // The back key-down is always consumed here, so the default back handling never runs
            // for it.
            flag = true;
        } else {
            // Other keys, and back key-up events, get the default handling.
            return super.dispatchKeyEvent(event);
        }
        return flag;

    }

    public void findViews() {
        txt_address = fbc(R.id.top_title);
        txt_search = fbc(R.id.top_right_btn);
        tv_apply = fbc(R.id.id_tv_store_apply);
        tv_ice = fbc(R.id.top_left_btn);


        // The listener is registered before the client is started, so the first result already has
        // somewhere to go.
        mLocationClient = new LocationClient(getApplicationContext());
        mMyLocationListener = new MyLocationListener2(this);
        mLocationClient.registerLocationListener(mMyLocationListener);
        linear_content = fbc(R.id.id_linear_store_content);
        linear_no_data = fbc(R.id.id_linear_no_data);
        tv_change = fbc(R.id.id_tv_store_change);
        linear_wifi = fbc(R.id.id_linear_no_wifi);
        tv_refresh = fbc(R.id.id_tv_home_refresh);
        tv_apply.setOnClickListener(this);
        txt_search.setOnClickListener(this);
        tv_change.setOnClickListener(this);
        tv_refresh.setOnClickListener(this);
        tv_ice.setOnClickListener(this);
        txt_address.setOnClickListener(this);
        // Offline, location is not started and search is hidden. Only the refresh button or a
        // ToggleEvent2 starts it later.
        if (AppUtil.isNetworkAvailable(this)) {
            linear_wifi.setVisibility(View.GONE);
            AppUtil.configureLocationClient(mLocationClient);
            mLocationClient.start();
        } else {
            linear_wifi.setVisibility(View.VISIBLE);
            txt_search.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_tv_home_refresh:
                if (AppUtil.isNetworkAvailable(this)) {
                    linear_wifi.setVisibility(View.GONE);
                    // This activity subscribes to ToggleEvent2 itself, so this post is what
                    // restarts location after a refresh.
                    EventBus.getDefault().post(new ToggleEvent2(true));

                } else {
                    linear_wifi.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.id_tv_store_apply:
                startCoolWebViewActivity("申请开通", SpUtils.getString(this, "applyUrl"));
                break;
            case R.id.top_right_btn:
                startActivity(SearchActivity.class);
                break;
            case R.id.top_title:
            // The title and the change button share one handler, so both lead to the address list.
            case R.id.id_tv_store_change:
                // An empty stored token is taken as logged out, and the user goes to SMS login
                // first.
                if (TextUtils.isEmpty(SpUtils.getString(this, "token"))) {
                    startActivity(LoginSMSActivity.class);
                } else {
                    startActivity(AddressListActivity.class);
                }
                break;
            case R.id.top_left_btn:
                if (TextUtils.isEmpty(SpUtils.getString(this, "token"))) {
                    startActivity(LoginSMSActivity.class);
                } else {
                    startActivity(VRIceBox2Activity.class);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_store);
        findViews();
    }

    /**
     * 变成未服务状态
     */
    @Subscribe
    public void onEventMainThread(VisibleEvent event) {
        txt_search.setVisibility(View.INVISIBLE);
        // Clearing agentId and setting locstate to "true" marks the no-service state. The success
        // branch of the GetAgentLocate1VO handler reverses both.
        SpUtils.putString(this, "agentId", "");
        EventBus.getDefault().post(new FlagChangeEvent(false));
        SpUtils.putString(StoreActivity.this, "locstate", "true");
        linear_no_data.setVisibility(View.VISIBLE);
        linear_content.setVisibility(View.GONE);
    }


    /**
     * 显示视图
     */
    @Subscribe
    public void onEventMainThread(TitleEvent event) {
        Log.d("StoreActivity", "HomeStatusEvent：" + event.getTitle());

        // The style is applied to character range 0 to 4 of the text, which is the leading label
        // before the title.
        AppUtil.setStyledText(this, "早餐送至:" + event.getTitle(), txt_address, 0, 4, R.style.style0);
        linear_no_data.setVisibility(View.GONE);
        linear_content.setVisibility(View.VISIBLE);
        txt_search.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onEventMainThread(ToggleEvent2 event) {
        // The flag carried by the event is not read. Location restarts whenever the network is up,
        // so a first start made offline still finds its agent.
        if (AppUtil.isNetworkAvailable(this)) {
            linear_wifi.setVisibility(View.GONE);
            AppUtil.configureLocationClient(mLocationClient);
            mLocationClient.start();
        } else {
            txt_search.setVisibility(View.GONE);
            linear_wifi.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEventMainThread(GetAgentLocate1VO event) {
        // Only code "0" counts as a found agent. Any other code falls to the same no-service state
        // as VisibleEvent.
        if (event.getHead().getCode().equals("0")) {
            SpUtils.putString(this, "agentId", event.getBody().getAgent().getId());

            linear_no_data.setVisibility(View.GONE);
            linear_content.setVisibility(View.VISIBLE);
            txt_search.setVisibility(View.VISIBLE);
            // An empty locstate marks that service was found.
            SpUtils.putString(StoreActivity.this, "locstate", "");
            EventBus.getDefault().post(new FlagChangeEvent(true));

        } else {
            /**
             * @see VisibleEvent
             */
            txt_search.setVisibility(View.INVISIBLE);
            SpUtils.putString(this, "agentId", "");
            EventBus.getDefault().post(new FlagChangeEvent(false));
            SpUtils.putString(StoreActivity.this, "locstate", "true");
            linear_no_data.setVisibility(View.VISIBLE);
            linear_content.setVisibility(View.GONE);
        }
    }
}
