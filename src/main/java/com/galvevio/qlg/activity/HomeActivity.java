/*
 * Runs the home screen. On create it starts a push manager and a location client, binds the views
 * and two grid adapters, and, when a network is available, requests the notice, the focus banners,
 * the categories, the converge items and a banner URL. Each response arrives as an event on one of
 * the @Subscribe handlers, which fill the adapters, rebuild the ad carousel, toggle the notice bar
 * and switch between the scroll content and the no-data panel. The refresh click, ToggleEvent2 and
 * VisibleEvent2 restart location and repeat four of those requests. onResume may ask for version
 * info, and the reply opens an update popup.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.igexin.sdk.PushManager;
import com.galvevio.cool.adapter.CommonBaseAdapter;
import com.galvevio.cool.ads.AdBanner;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.SpUtils;
import com.galvevio.cool.bean.CoolADInfo;
import com.galvevio.cool.fragement.CoolCycleViewPager;
import com.galvevio.cool.fragement.OnAdClickListener;
import com.galvevio.cool.view.AlwaysMarqueeTextView;
import com.galvevio.cool.view.CoolGridViewForScrollView;
import com.galvevio.cool.view.CoolScrollview;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.event.FlagChangeEvent;
import com.galvevio.qlg.event.NameEvent;
import com.galvevio.qlg.event.TitleEvent;
import com.galvevio.qlg.event.ToggleEvent2;
import com.galvevio.qlg.event.VisibleEvent2;
import com.galvevio.qlg.vo.GetAgentLocate1VO;
import com.galvevio.qlg.vo.GetBannerUrlVO;
import com.galvevio.qlg.vo.GetCategoryVO;
import com.galvevio.qlg.vo.GetConvergeVO;
import com.galvevio.qlg.vo.GetFocusVO;
import com.galvevio.qlg.vo.GetLatestVersionInfoVO;
import com.galvevio.qlg.vo.GetNoticeVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends YhrrBaseActivity implements View.OnClickListener {
    private LinearLayout linear_wifi;
    private CoolGridViewForScrollView recyclerView;
    private CoolGridViewForScrollView gv_converge;
    private LinearLayout linear_add;
    private LinearLayout linear_look;
    private LinearLayout linear_tips;
    private AlwaysMarqueeTextView txt_tips;
    private ImageView img_close;
    LinearLayout linear_home_product;
    CoolCycleViewPager cycleViewPager;
    CoolScrollview scrollview;
    private TextView txt_award;
    private TextView txt_iBuy;
    private TextView txt_oBuy;
    private TextView txt_way;
    private TextView tv_change;
    private LinearLayout linearLayout;
    private TextView tv_refresh;
    TextView txt_address;
    TextView txt_search;
    private CommonBaseAdapter<GetCategoryVO.BodyEntity.CategoryListEntity> mAdapter;
    List<GetCategoryVO.BodyEntity.CategoryListEntity> mDatas;
    private CommonBaseAdapter<GetConvergeVO.BodyEntity.ConvergeListEntity> mAdapter_converge;
    List<GetConvergeVO.BodyEntity.ConvergeListEntity> mDatas_converge;
    private List<ImageView> views = new ArrayList<ImageView>();
    private List<CoolADInfo> infos = new ArrayList<CoolADInfo>();
    public LocationClient mLocationClient; // 定位主类
    public HomeLocationListener mMyLocationListener;
    LinearLayout linear_no_data;
    String district = "";
    String street = "";
    double lat;
    double lon = 0;
    /**
     * The single update popup; initPop dismisses and replaces it, so only the latest version reply
     * is shown.
     */
    PopupWindow pop;
    /**
     * Starts true so the first onResume can ask for version info. initPop sets it false for an
     * optional update, which stops further checks for this activity instance. A forced update
     * leaves it true, so every resume asks again.
     */
    private boolean upgrade = true;
    String city, province;

    /**
     * Passed to the carousel in setAdsViewPager to handle taps on banner items.
     */
    private OnAdClickListener mAdCycleViewListener = new HomeBannerListener(this);

    /**
     * Precondition: urls must be non-empty, because infos.get(infos.size() - 1) and infos.get(0)
     * need at least one entry; the only caller checks size() > 0 first.
     */
    private void setAdsViewPager(List<GetFocusVO.BodyEntity.FocusListEntity> urls) {

        // Previous banner entries are dropped so the carousel holds only this response's items.
        if (infos != null || infos.size() > 0) {
            infos.clear();
            infos = new ArrayList<CoolADInfo>();
        }

        for (int i = 0; i < urls.size(); i++) {
            CoolADInfo adInfo = new CoolADInfo();
            adInfo.setImgUrl(urls.get(i).getArchivePath());
            adInfo.setContent(urls.get(i).getName());
            adInfo.setId(urls.get(i).getId());
            adInfo.setTargetUrl(urls.get(i).getUrl());
            infos.add(adInfo);
        }
        // 将最后一个ImageView添加进来
        views = new ArrayList<ImageView>();

        // The image list is padded at both ends to support cyclic paging: with banners a, b, c it
        // becomes [c, a, b, c, a], five views for three infos.
        views.add(AdBanner.createView(HomeActivity.this, infos.get(infos.size() - 1).getImgUrl()));
        for (int i = 0; i < infos.size(); i++) {

            views.add(AdBanner.createView(HomeActivity.this, infos.get(i).getImgUrl()));
        }
        // 将第一个ImageView添加进来
        views.add(AdBanner.createView(HomeActivity.this, infos.get(0).getImgUrl()));

        // 设置循环
        cycleViewPager.setCycle(true);

        // 设置轮播
        cycleViewPager.setData(views, infos, mAdCycleViewListener);
        // Turns on automatic rotation at the interval set below.
        cycleViewPager.setWheel(true);
        // 设置轮播时间
        cycleViewPager.setTime(5000);
        //设置圆点指示图标组居中显示
        cycleViewPager.setIndicatorCenter();
    }
    /***
     * 连续按两次返回键就退出
     */
    private long exitTime = 0;

    @Override
    public boolean dispatchKeyEvent(android.view.KeyEvent event) {
        // Only the key-down half of a back press is consumed here; every other key event goes to
        // the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // An open product panel takes the first back press: it is hidden and the scroll
            // content shown again, with no exit timing involved.
            if (linear_home_product.getVisibility() == View.VISIBLE) {
                linear_home_product.setVisibility(View.GONE);
                scrollview.setVisibility(View.VISIBLE);
            } else if ((System.currentTimeMillis() - exitTime) > 2000) {
                AppUtil.showToast(HomeActivity.this, "再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                App.getInstance().exit();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Called from onCreate after the layout is set. The adapters and the carousel fragment must be
     * bound before the requests are sent, because the result handlers write straight into them.
     */
    public void findViews() {
        showBox(true);
        PushManager.getInstance().initialize(this.getApplicationContext());
        mLocationClient = new LocationClient(getApplicationContext()); // 声明LocationClient类
        mMyLocationListener = new HomeLocationListener(this);
        // The listener is registered before start() is called below, so the first location result
        // has a receiver.
        mLocationClient.registerLocationListener(mMyLocationListener); // 注册监听函数
        linear_tips = fbc(R.id.id_linear_home_tips);
        linear_wifi = fbc(R.id.id_linear_no_wifi);
        linear_home_product = fbc(R.id.id_linear_home_product);
        scrollview = fbc(R.id.id_cool_home_scroll);
        linearLayout = fbc(R.id.id_linear_home);
        txt_address = fbc(R.id.top_title);
        txt_search = fbc(R.id.top_right_btn);
        txt_award = fbc(R.id.id_tv_home_award);
        txt_iBuy = fbc(R.id.id_tv_home_ibuy);
        tv_refresh = fbc(R.id.id_tv_home_refresh);
        txt_oBuy = fbc(R.id.id_tv_home_obuy);
        txt_way = fbc(R.id.id_tv_home_way);
        tv_change = fbc(R.id.id_tv_home_change);
        linear_no_data = fbc(R.id.id_linear_no_data);
        linear_add = fbc(R.id.id_linear_add_me);
        linear_look = fbc(R.id.id_linear_look_all);
        txt_tips = fbc(R.id.id_tv_home_tips);
        txt_tips.setOnClickListener(this);
        img_close = fbc(R.id.id_iv_home_tips_close);
        linear_look.setOnClickListener(this);
        linear_add.setOnClickListener(this);
        tv_refresh.setOnClickListener(this);
        tv_change.setOnClickListener(this);
        txt_address.setOnClickListener(this);
        txt_search.setOnClickListener(this);
        txt_award.setOnClickListener(this);
        txt_iBuy.setOnClickListener(this);
        txt_oBuy.setOnClickListener(this);
        txt_way.setOnClickListener(this);
        img_close.setOnClickListener(this);
        AppUtil.configureLocationClient(mLocationClient);
        mLocationClient.start();


        recyclerView = fbc(R.id.id_grid_home);
        // mDatas is still null here; setmDatas fills the adapter once category results arrive.
        mAdapter = new HomeCategoryAdapter(this, this, mDatas, R.layout.item_home_classify);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setOnItemClickListener(new HomeTypeItemClickListener(this));
        gv_converge = fbc(R.id.id_gv_home_converge);
        mAdapter_converge = new HomeConvergeAdapter(this, this, mDatas_converge, R.layout.item_home_converge);
        gv_converge.setAdapter(mAdapter_converge);
        gv_converge.setOnItemClickListener(new HomeConvergeItemClickListener(this));
        // The carousel is a fragment in the layout, found through the fragment manager rather than
        // the view tree.
        cycleViewPager = (CoolCycleViewPager) getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);
        if (AppUtil.isNetworkAvailable(this)) {
            linear_wifi.setVisibility(View.GONE);
            ApiRequests.getNotice(this);
            ApiRequests.getFocus(this);
            ApiRequests.getCategory(this);
            ApiRequests.getConverge(this);

            // The banner URL is requested only at startup; the refresh paths below do not repeat
            // it, so the stored "moneyUrl" keeps its first value.
            ApiRequests.getBannerUrl(this);

        } else {
            linear_wifi.setVisibility(View.VISIBLE);
            // Offline, the search button stays hidden until ToggleEvent2 or a successful agent
            // lookup shows it again.
            txt_search.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the update prompt for a version reply. The offered version is saved under "version",
     * and onResume compares that key with the installed version name.
     */
    public void initPop(GetLatestVersionInfoVO.BodyEntity.VersionEntity versionEntity) {
        View view = getLayoutInflater().inflate(R.layout.pop_item_clear, null);
        TextView txt_update = (TextView) view.findViewById(R.id.id_update_ok);
        TextView txt_cancel = (TextView) view.findViewById(R.id.id_update_cancel);
        TextView txt_content = (TextView) view.findViewById(R.id.id_update_content);
        txt_content.setText(versionEntity.getDescription());
        SpUtils.putString(this, "version", versionEntity.getAppVersion());
        // 设置点击监听
        txt_update.setOnClickListener(new HomeVersionUpdateListener(this, versionEntity));
        txt_cancel.setOnClickListener(new HomeDialogDismissListener(this));
        // A forced upgrade ("Y" in any case) hides the cancel button, so the update button is the
        // only control; any other value lets the user cancel.
        if (versionEntity.getUpgrade().equalsIgnoreCase("Y")) {
            upgrade = true;
            txt_cancel.setVisibility(View.GONE);
        } else {
            upgrade = false;
            txt_cancel.setVisibility(View.VISIBLE);
        }
        // A popup from an earlier check is closed first, so they do not stack up.
        if (pop != null) {
            pop.dismiss();
        }
        pop = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The optional case makes the popup focusable and gives it a background drawable, which
        // PopupWindow relies on to dismiss on back or an outside touch. The forced case withholds
        // both, so the popup stays up and back presses reach dispatchKeyEvent.
        if (versionEntity.getUpgrade().equalsIgnoreCase("Y")) {
            pop.setFocusable(false);
            pop.setBackgroundDrawable(null);
        } else {
            pop.setFocusable(true);
            pop.setBackgroundDrawable(new BitmapDrawable());
        }
        // Anchored to the root layout and centred; with MATCH_PARENT on both axes it covers the
        // whole screen.
        pop.showAtLocation(linearLayout, Gravity.CENTER, 0, 0);
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.id_tv_home_tips:
                startCoolWebViewActivity("活动", "http://www.shop.example");
                break;
            case R.id.id_iv_home_tips_close:
                linear_tips.setVisibility(View.GONE);
                break;
            case R.id.id_tv_home_ibuy:
                // An empty stored token means no login, so the user is sent to SMS login instead
                // of the requested screen; the award, add, change and title entries check the same
                // way.
                if (TextUtils.isEmpty(SpUtils.getString(this, "token"))) {
                    intent = new Intent(HomeActivity.this, LoginSMSActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(MyOftenBuyActivity.class);
                }
                break;
            case R.id.id_tv_home_obuy:
                startActivity(NeighborBuyActivity.class);
                break;
            case R.id.id_tv_home_award:
                if (TextUtils.isEmpty(SpUtils.getString(this, "token"))) {
                    intent = new Intent(HomeActivity.this, LoginSMSActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(MyQuanActivity.class);
                }
                break;
            case R.id.id_tv_home_way:
                // Opens whatever URL the banner URL response stored under "moneyUrl".
                startCoolWebViewActivity("我的早餐盒", SpUtils.getString(this, "moneyUrl"));
                break;
            case R.id.id_linear_add_me:
                if (TextUtils.isEmpty(SpUtils.getString(this, "token"))) {
                    startActivity(LoginSMSActivity.class);
                } else {
                    startActivity(AddMyGoodsActivity.class);
                }
                break;
            case R.id.id_linear_look_all:
                startActivity(LookAllGoodsActivity.class);
                break;
            case R.id.id_tv_home_change:
                if (TextUtils.isEmpty(SpUtils.getString(this, "token"))) {
                    startActivity(LoginSMSActivity.class);
                } else {
                    startActivity(AddressListActivity.class);
                }
                break;
            // Retries the network requests after an offline start, though unlike ToggleEvent2 it
            // does not show the search button again.
            case R.id.id_tv_home_refresh:
                if (AppUtil.isNetworkAvailable(this)) {
                    linear_wifi.setVisibility(View.GONE);
                    AppUtil.configureLocationClient(mLocationClient);
                    mLocationClient.start();
                    ApiRequests.getNotice(this);
                    ApiRequests.getFocus(this);
                    ApiRequests.getCategory(this);
                    ApiRequests.getConverge(this);

                } else {
                    linear_wifi.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.top_title:
                if (TextUtils.isEmpty(SpUtils.getString(this, "token"))) {
                    startActivity(LoginSMSActivity.class);
                } else {
                    startActivity(AddressListActivity.class);
                }
                break;
            case R.id.top_right_btn:
                startActivity(SearchActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_home);
        findViews();
    }


    @Subscribe
    public void onEventMainThread(FlagChangeEvent event) {
        // A true flag means the location has a served agent, so the home content is shown; false
        // swaps in the no-data panel. Either way the product panel is closed.
        if (event.getFlag()) {

            linear_no_data.setVisibility(View.GONE);
            scrollview.setVisibility(View.VISIBLE);
            linear_home_product.setVisibility(View.GONE);
            txt_search.setVisibility(View.VISIBLE);
        } else {

            linear_no_data.setVisibility(View.VISIBLE);
            scrollview.setVisibility(View.GONE);
            linear_home_product.setVisibility(View.GONE);
            txt_search.setVisibility(View.GONE);

        }
    }

    @Subscribe
    public void onEventMainThread(TitleEvent event) {
        Log.d("devlog", "HomeStatusEvent：" + event.getTitle());
        // A fixed delivery prefix is prepended to the title before the styled text is set on the
        // address bar.
        String str = "配送至:" + event.getTitle();
        AppUtil.setStyledText(HomeActivity.this, str, txt_address, 0, 3, R.style.style0);
    }

    @Subscribe
    public void onEventMainThread(NameEvent event) {
        Log.d("devlog", "HomeStatusEvent：" + event.getName());
        // Closing the product panel by name event restores the same view state as the first back
        // press.
        linear_home_product.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onEventMainThread(ToggleEvent2 event) {
        // Same sequence as the refresh click, but it also shows or hides the search button to
        // match connectivity.
        if (AppUtil.isNetworkAvailable(this)) {
            linear_wifi.setVisibility(View.GONE);
            txt_search.setVisibility(View.VISIBLE);
            AppUtil.configureLocationClient(mLocationClient);
            mLocationClient.start();
            ApiRequests.getNotice(this);
            ApiRequests.getFocus(this);
            ApiRequests.getCategory(this);
            ApiRequests.getConverge(this);

        } else {
            linear_wifi.setVisibility(View.VISIBLE);
            txt_search.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEventMainThread(VisibleEvent2 event) {
        if (AppUtil.isNetworkAvailable(this)) {
            linear_wifi.setVisibility(View.GONE);
            AppUtil.configureLocationClient(mLocationClient);
            mLocationClient.start();
            ApiRequests.getNotice(this);
            ApiRequests.getFocus(this);
            ApiRequests.getCategory(this);
            ApiRequests.getConverge(this);
        } else {
            linear_wifi.setVisibility(View.VISIBLE);
        }
    }


    @Subscribe
    public void onEventMainThread(GetAgentLocate1VO result) {
        // Code "0" means an agent was found for the location. Its id is stored, "locstate" is
        // cleared, and a FlagChangeEvent(true) is posted so that every FlagChangeEvent subscriber
        // applies the same visibility.
        if (result.getHead().getCode().equals("0")) {
            SpUtils.putString(this, "agentId", result.getBody().getAgent().getId());
            linear_no_data.setVisibility(View.GONE);
            scrollview.setVisibility(View.VISIBLE);
            txt_search.setVisibility(View.VISIBLE);
            SpUtils.putString(this, "locstate", "");
            EventBus.getDefault().post(new FlagChangeEvent(true));
        } else {
            // INVISIBLE keeps the search button's layout space while hiding it. A failed lookup
            // clears "agentId", sets "locstate" to "true" and posts the false flag.
            txt_search.setVisibility(View.INVISIBLE);
            SpUtils.putString(this, "agentId", "");
            EventBus.getDefault().post(new FlagChangeEvent(false));
            SpUtils.putString(this, "locstate", "true");
            linear_no_data.setVisibility(View.VISIBLE);
            scrollview.setVisibility(View.GONE);
            linear_home_product.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEventMainThread(GetBannerUrlVO.BodyEntity result) {
        // An empty URL is ignored, so an earlier stored value survives a blank response.
        if (!TextUtils.isEmpty(result.getUrl())) {
            SpUtils.putString(this, "moneyUrl", result.getUrl());
        }
    }

    @Subscribe
    public void onEventMainThread(GetCategoryVO.BodyEntity result) {
        // A null or empty list leaves the current categories on screen rather than blanking the
        // grid.
        if (result.getCategoryList() != null && result.getCategoryList().size() > 0) {
            setmDatas(result.getCategoryList());
        }
    }

    @Subscribe
    public void onEventMainThread(GetConvergeVO.BodyEntity result) {
        if (result.getConvergeList() != null && result.getConvergeList().size() > 0) {
            setmDatas_converge(result.getConvergeList());
        }
    }

    @Subscribe
    public void onEventMainThread(GetFocusVO.BodyEntity results) {
        // This size check also protects setAdsViewPager, which indexes the first and last entries.
        if (results.getFocusList() != null && results.getFocusList().size() > 0) {
            setAdsViewPager(results.getFocusList());
        }
    }

    @Subscribe
    public void onEventMainThread(GetLatestVersionInfoVO.BodyEntity result) {
        initPop(result.getVersion());
    }

    @Subscribe
    public void onEventMainThread(GetNoticeVO result) {
        // A missing notice hides the tip bar; otherwise the notice title scrolls in the marquee
        // text.
        if (result.getBody().getNotice() == null) {
            linear_tips.setVisibility(View.GONE);
        } else {
            linear_tips.setVisibility(View.VISIBLE);
            txt_tips.setText(result.getBody().getNotice().getTitle());
        }
    }

    @Override
    protected void onResume() {
        // Version info is requested only when the stored version differs from the installed
        // version name and the upgrade flag is still set. For example, a stored "2.1" against an
        // installed "2.0" triggers a request.
        if (!SpUtils.getString(this, "version").equalsIgnoreCase(AppUtil.getVersionName(this))) {
            if (upgrade) {
                ApiRequests.getLatestVersionInfo(this);
            }
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Keeps the list reference, hands it to the adapter and then notifies, so the grid redraws
     * with the new categories.
     */
    public void setmDatas(List<GetCategoryVO.BodyEntity.CategoryListEntity> mDatas) {
        this.mDatas = mDatas;
        mAdapter.updateData(this.mDatas);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same pattern as setmDatas, for the converge grid.
     */
    public void setmDatas_converge(List<GetConvergeVO.BodyEntity.ConvergeListEntity> mDatas_converge) {
        this.mDatas_converge = mDatas_converge;
        mAdapter_converge.updateData(this.mDatas_converge);
        mAdapter_converge.notifyDataSetChanged();
    }
}
