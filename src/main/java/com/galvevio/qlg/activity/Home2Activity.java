/*
 * Drives the home screen: at creation it binds the category tiles, notice bar and banner carousel,
 * and if the network is up asks ApiRequests for the notice, focus images and banner URL. Replies
 * arrive as EventBus events whose handlers fill the marquee notice, rebuild the carousel and store
 * the banner URL through SpUtils. Tile clicks open LookAllGoodsActivity with a type code and
 * title, while the refresh button and the toggle and visible events repeat the notice and focus
 * requests. On resume a version check may run, and its reply shows a full-window update popup; two
 * back presses within two seconds exit the app.
 */
package com.galvevio.qlg.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.galvevio.cool.ads.AdBanner;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.SpUtils;
import com.galvevio.cool.bean.CoolADInfo;
import com.galvevio.cool.fragement.CoolCycleViewPager;
import com.galvevio.cool.fragement.OnAdClickListener;
import com.galvevio.cool.view.AlwaysMarqueeTextView;
import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.cool.view.CoolScrollview;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.event.NameEvent;
import com.galvevio.qlg.event.ToggleEvent2;
import com.galvevio.qlg.event.VisibleEvent2;
import com.galvevio.qlg.vo.GetBannerUrlVO;
import com.galvevio.qlg.vo.GetCategoryVO;
import com.galvevio.qlg.vo.GetFocusVO;
import com.galvevio.qlg.vo.GetLatestVersionInfoVO;
import com.galvevio.qlg.vo.GetNoticeVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class Home2Activity extends CoolBaseActivity implements View.OnClickListener{
    private LinearLayout id_linear_no_wifi;
    CoolCycleViewPager cycleViewPager;
    /**
     * Carousel pages, rebuilt on every focus reply; holds one extra page at each end, so it is two
     * longer than infos.
     */
    private List<ImageView> views = new ArrayList<ImageView>();

    private LinearLayout linear_ershou,linear_product,linear_daigou,linear_jianzhi,linear_zaocan,linear_others,linear_wujin,linear_shenghuo,linear_tiyu;
    /**
     * Starts true so the first resume may ask for version info. initPop then sets it from the
     * forced flag, so after an optional prompt onResume stops checking for the life of this
     * activity, while a forced one keeps it checking on every resume.
     */
    private boolean upgrade=true;
    PopupWindow pop;
    private LinearLayout linearLayout;
    private CoolScrollview scrollview;
    private TextView tv_refresh;

    private LinearLayout linear_tips;
    private AlwaysMarqueeTextView txt_tips;
    private ImageView img_close;
    private OnAdClickListener mAdCycleViewListener = new HomeBannerClickListener(this);

    /**
     * Ad data for the carousel, in server order; replaced on each focus reply.
     */
    private List<CoolADInfo> infos = new ArrayList<CoolADInfo>();

    /**
     * Expects a non-empty list, which the focus handler checks, because the wrap-around pages
     * below read the first and last entries.
     */
    private  void setAdsViewPager(List<GetFocusVO.BodyEntity.FocusListEntity>lists) {
        if (infos != null || infos.size() > 0) {
            infos.clear();
            infos = new ArrayList<CoolADInfo>();
        }

        for (int i = 0; i < lists.size(); i++) {
            CoolADInfo info = new CoolADInfo();// 实例化轮播图广告对象
            info.setImgUrl(lists.get(i).getArchivePath());// 设置轮播图的URL
            info.setContent(lists.get(i).getName());// 设置内容
            info.setId(lists.get(i).getId());// id
            info.setTargetUrl(lists.get(i).getUrl());// 设置URL
            infos.add(info);
        }

        // The last image goes first and the first image goes last so the pager can wrap: for ads
        // A, B and C the pages are C, A, B, C, A, five views for three ads.
        views = new ArrayList<ImageView>();
        views.add(AdBanner.createView(Home2Activity.this, infos.get(infos.size() - 1).getImgUrl()));
        for (int i = 0; i < infos.size(); i++) {
            views.add(AdBanner.createView(Home2Activity.this, infos.get(i).getImgUrl()));
        }
        views.add(AdBanner.createView(Home2Activity.this, infos.get(0).getImgUrl()));

        cycleViewPager.setCycle(true);// 设置是否循环播放
        cycleViewPager.setData(views, infos, mAdCycleViewListener);// 填入数据
        cycleViewPager.setWheel(true); // 设置轮播
        // Pages advance every 5000 ms, that is, every five seconds.
        cycleViewPager.setTime(5000);// 设置轮播时间
        cycleViewPager.setIndicatorCenter();// 设置指示器位置，即在下方中间
    }

    /**
     * Time of the last back press that showed the exit hint. Its start value of 0 means the first
     * press always shows the hint.
     */
    private long exitTime = 0;
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms shows the hint and stores 10000. A press at 11500
            // differs by 1500, which is not over 2000, so the app exits. A press at 12500 instead
            // shows the hint again and resets the timer.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                AppUtil.showToast(Home2Activity.this, "再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                App.getInstance().exit();
            }
            // Back key-downs are consumed here, so the activity is never finished by the default
            // back handling.
            return true;
        }

        return super.dispatchKeyEvent(event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_home2);
        findViews();
    }

    /**
     * Called once from onCreate. Every clickable view routes to onClick on this activity.
     */
    public void findViews(){
        setmTopTitle("邻聚生活");
        setmTopLeftVisible(View.VISIBLE);

        //初始化推送
        PushManager.getInstance().initialize(getApplicationContext());

        linear_tips=fbc(R.id.id_linear_home_tips);
        id_linear_no_wifi=fbc(R.id.id_linear_no_wifi);
        scrollview=fbc(R.id.id_cool_home_scroll);
        linearLayout = fbc(R.id.id_linear_home);
        tv_refresh = fbc(R.id.id_tv_home_refresh);

        linear_ershou = fbc(R.id.id_linear_ershou);
        linear_product = fbc(R.id.id_linear_product);
        linear_daigou = fbc(R.id.id_linear_daigou);
        linear_jianzhi = fbc(R.id.id_linear_jianzhi);
        linear_zaocan = fbc(R.id.id_linear_zaocan);
        linear_others = fbc(R.id.id_linear_others);
        linear_wujin = fbc(R.id.id_linear_wujin);
        linear_shenghuo = fbc(R.id.id_linear_shenghuo);
        linear_tiyu = fbc(R.id.id_linear_tiyu);

        txt_tips=fbc(R.id.id_tv_home_tips);
        img_close=fbc(R.id.id_iv_home_tips_close);

        linear_ershou.setOnClickListener(this);
        linear_product.setOnClickListener(this);
        linear_daigou.setOnClickListener(this);
        linear_jianzhi.setOnClickListener(this);
        linear_zaocan.setOnClickListener(this);
        linear_others.setOnClickListener(this);
        linear_wujin.setOnClickListener(this);
        linear_shenghuo.setOnClickListener(this);
        linear_tiyu.setOnClickListener(this);
        tv_refresh.setOnClickListener(this);
        img_close.setOnClickListener(this);
        txt_tips.setOnClickListener(this);

        // The carousel fragment must be looked up before any focus reply arrives, since
        // setAdsViewPager uses it without a null check.
        cycleViewPager = (CoolCycleViewPager) getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);
        if (AppUtil.isNetworkAvailable(Home2Activity.this)) {
            id_linear_no_wifi.setVisibility(View.GONE);

            //轮播图
            ApiRequests.getNotice(Home2Activity.this);
            ApiRequests.getFocus(Home2Activity.this);
            // The banner URL is only requested here at start-up. Refresh and the toggle and
            // visible events fetch just the notice and the focus images.
            ApiRequests.getBannerUrl(Home2Activity.this);
        } else {
            id_linear_no_wifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the update prompt from the server's version entry. Called for every version reply.
     */
    public void initPop(GetLatestVersionInfoVO.BodyEntity.VersionEntity version) {
        View contentView = getLayoutInflater().inflate(R.layout.pop_item_update, null);
        TextView txt_update = (TextView) contentView.findViewById(R.id.id_update_ok);
        TextView txt_cancel= (TextView) contentView.findViewById(R.id.id_update_cancel);
        TextView txt_content= (TextView) contentView.findViewById(R.id.id_update_content);

        txt_content.setText(version.getDescription());

        // The server's version is stored before the prompt is shown. onResume compares it with the
        // installed version name to decide whether to ask again.
        SpUtils.putString(Home2Activity.this, "version", version.getAppVersion());

        txt_update.setOnClickListener(new HomeUpdateDialogListener(Home2Activity.this,version));
        txt_cancel.setOnClickListener(new HomePopDismissListener(Home2Activity.this));

        //判断是否强制更新（强制更新，取消按钮不显示）
        if(version.getUpgrade().equalsIgnoreCase("Y")){
            upgrade=true;
            txt_cancel.setVisibility(View.GONE);
        }else{
            upgrade=false;
            txt_cancel.setVisibility(View.VISIBLE);
        }

        // MATCH_PARENT on both sides makes the popup cover the whole window, centered over the
        // home layout.
        // A popup from an earlier check is closed first, so they do not stack up.
        if (pop != null) {
            pop.dismiss();
        }
        pop = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        //判断是否强制更新(强制更新要设置成false,点击其他地方，PopuWindow不消失)
        if(version.getUpgrade().equalsIgnoreCase("Y")){
            pop.setFocusable(false);
            pop.setBackgroundDrawable(null);
        }else{
            pop.setFocusable(true);
            pop.setBackgroundDrawable(new BitmapDrawable());
        }
        pop.showAtLocation(linearLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View view) {
        // Every tile passes the same two keys, "type" as a string code and "title" for the list
        // screen's header.
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case  R.id.id_linear_ershou: //二手闲置
                bundle.putString("type","1");
                bundle.putString("title","二手闲置");
                startActivity(LookAllGoodsActivity.class,bundle);
                break;
            case  R.id.id_linear_product://自产自销
                bundle.putString("type","2");
                bundle.putString("title","自产自销");
                startActivity(LookAllGoodsActivity.class,bundle);
                break;
            case  R.id.id_linear_daigou://员工内购
                bundle.putString("type","3");
                bundle.putString("title","员工内购");
                startActivity(LookAllGoodsActivity.class,bundle);
                break;
            case  R.id.id_linear_jianzhi://邻里兼职
                bundle.putString("type","4");
                bundle.putString("title","邻里兼职");
                startActivity(LookAllGoodsActivity.class,bundle);
                break;
            case  R.id.id_linear_zaocan:
                // This tile opens no screen. It posts an empty category entity for whatever
                // subscriber handles it.
                EventBus.getDefault().post(new GetCategoryVO.BodyEntity.CategoryListEntity());
                break;
            case  R.id.id_linear_others://其他跑腿
                // This tile uses code "8", while the tiles further down use "5" to "7", so the
                // codes do not follow the order of the cases.
                bundle.putString("type","8");
                bundle.putString("title","其他跑腿业务");
                startActivity(LookAllGoodsActivity.class,bundle);
                break;
            case  R.id.id_linear_wujin:
                bundle.putString("type","5");
                bundle.putString("title","五金工具");
                startActivity(LookAllGoodsActivity. class,bundle);
                break;
            case  R.id.id_linear_shenghuo:
                bundle.putString("type","6");
                bundle.putString("title","生活用品");
                startActivity(LookAllGoodsActivity. class,bundle);
                break;
            case  R.id.id_linear_tiyu:
                bundle.putString("type","7");
                bundle.putString("title","体育器材");
                startActivity(LookAllGoodsActivity. class,bundle);
                break;

            case R.id.id_tv_home_tips:
                    startCoolWebViewActivity("活动","http://www.neighbor.example");
                break;
            case R.id.id_iv_home_tips_close:
                linear_tips.setVisibility(View.GONE);
                    break;
            // Refresh repeats the start-up requests except the banner URL, so the stored banner
            // link is not updated here.
            case R.id.id_tv_home_refresh:
                if (AppUtil.isNetworkAvailable(Home2Activity.this)) {
                    id_linear_no_wifi.setVisibility(View.GONE);
                    //轮播图
                    ApiRequests.getNotice(Home2Activity.this);
                    ApiRequests.getFocus(Home2Activity.this);
                } else {
                    id_linear_no_wifi.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    @Subscribe
    public void onEventMainThread(NameEvent event) {
        Log.d("home", "HomeStatusEvent：" + event.getName());
        // Any name event re-shows the scroll content; the name is only logged.
        scrollview.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onEventMainThread(ToggleEvent2 event) {
        // Same network check and requests as the refresh button: the no-network bar is shown
        // instead when offline.
        if (AppUtil.isNetworkAvailable(Home2Activity.this)) {
            id_linear_no_wifi.setVisibility(View.GONE);
            //轮播图
            ApiRequests.getNotice(Home2Activity.this);
            ApiRequests.getFocus(Home2Activity.this);
        } else {
            id_linear_no_wifi.setVisibility(View.VISIBLE);
        }
    }
    @Subscribe
    public void onEventMainThread(VisibleEvent2 event) {
        // Handled the same way as the toggle event.
        if (AppUtil.isNetworkAvailable(Home2Activity.this)) {
            id_linear_no_wifi.setVisibility(View.GONE);
            //轮播图
            ApiRequests.getNotice(Home2Activity.this);
            ApiRequests.getFocus(Home2Activity.this);
        } else {
            id_linear_no_wifi.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEventMainThread(GetBannerUrlVO.BodyEntity bodyEntity) {
        // An empty URL leaves the previously saved "moneyUrl" value in place.
        if(!TextUtils.isEmpty(bodyEntity.getUrl())){
            SpUtils.putString(Home2Activity.this, "moneyUrl", bodyEntity.getUrl());
        }
    }

    @Subscribe
    public void onEventMainThread(GetFocusVO.BodyEntity bodyEntity) {
        // An empty or missing focus list leaves the current carousel as it is.
        if (bodyEntity.getFocusList() != null&& bodyEntity.getFocusList().size()>0) {
            //广告显示
            setAdsViewPager(bodyEntity.getFocusList());
        }
    }

    @Subscribe
    public void onEventMainThread(GetLatestVersionInfoVO.BodyEntity bodyEntity) {
        // Each version reply dismisses any open update popup and shows a new one.
        initPop(bodyEntity.getVersion());
    }

    @Subscribe
    public void onEventMainThread(GetNoticeVO noticeVO) {
        // A null notice hides the whole tips bar. Otherwise only the title is shown, scrolling in
        // the marquee text.
        if(noticeVO.getBody().getNotice()==null){
            linear_tips.setVisibility(View.GONE);
        }else{
            linear_tips.setVisibility(View.VISIBLE);
            txt_tips.setText(noticeVO.getBody().getNotice().getTitle());
        }
    }


    @Override
    protected void onResume() {
        // The check runs only while the stored version differs from the installed version name and
        // upgrade is still true. Both are set by the earlier popup, so a declined optional update
        // is not offered again until the activity is recreated.
        if (!SpUtils.getString(Home2Activity.this, "version").equalsIgnoreCase(AppUtil.getVersionName(Home2Activity.this)) && upgrade) {
            ApiRequests.getLatestVersionInfo(Home2Activity.this);//app版本更新
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
