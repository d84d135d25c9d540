/*
 * Shows the user's account page. On creation it registers with the App instance and binds its
 * views, and if the network is up it requests account info through ApiRequests. The reply arrives
 * as a GetMyQulingouInfoVO.BodyEntity event and is kept in bodyEntity. It fills the name and the
 * two pending-order badges, and the settings, help and contact actions read it, showing a toast
 * while it is still null. ToggleEvent2, FlagEvent and OrderChangeVO.HeadEntity events each send a
 * fresh request, so the badges follow changes made elsewhere. Back must be pressed twice within
 * two seconds to exit.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvevio.cool.share.CoolShareActivity;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.SpUtils;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.event.FlagEvent;
import com.galvevio.qlg.event.ToggleEvent2;
import com.galvevio.qlg.vo.GetMyQulingouInfoVO;
import com.galvevio.qlg.vo.OrderChangeVO;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我页面
 */
public class MeActivity extends YhrrBaseActivity implements View.OnClickListener {
    /**
     * Time of the last back press that only showed the toast; it starts at 0, so the first press
     * always falls outside the two-second window.
     */
    private long exitTime = 0;
    private TextView tv_my_fabu;
    private TextView tv_address;
    private TextView tv_quan;
    private TextView tv_contact;
    private TextView tv_help;
    private TextView tv_advice;
    private TextView tv_share;
    private TextView tv_phone;
    private TextView tv_refresh;
    private TextView tv_name;
    private TextView tv_unpay;
    private TextView tv_unsend;
    private TextView tv_unpay_num;
    private TextView tv_unsend_num;
    private LinearLayout linear_wifi;
    private ScrollView scrollView;
    private LinearLayout linear_all;
    private ImageView img_icon;
    private ImageView image_set;
    private ImageView img_notice;

    /**
     * Last account info received; null until the first reply arrives, and read by the settings,
     * help and contact clicks.
     */
    private GetMyQulingouInfoVO.BodyEntity bodyEntity;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean dispatch = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                AppUtil.showToast(this, "再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                App.getInstance().exit();
                finish();
            }
        } else {
            dispatch = super.dispatchKeyEvent(event);
        }
        return dispatch;
    }

    /**
     * Binds every view and routes all fifteen clickable views to onClick, then either requests
     * account info and shows the scroll content or, when offline, shows the no-network panel. It
     * must run after setContentLayout, as onCreate does.
     */
    public void findViews() {
        tv_name = fbc(R.id.id_tv_me_name);
        tv_address = fbc(R.id.id_tv_me_address);
        tv_quan = fbc(R.id.id_tv_me_quan);
        tv_contact = fbc(R.id.id_tv_me_contact);
        tv_help = fbc(R.id.id_tv_me_help);
        tv_advice = fbc(R.id.id_tv_me_feedback);
        tv_share = fbc(R.id.id_tv_me_share);
        tv_phone = fbc(R.id.id_tv_me_phone);
        tv_my_fabu = fbc(R.id.id_tv_me_my_fabu);
        linear_wifi = fbc(R.id.id_linear_no_wifi);
        tv_refresh = fbc(R.id.id_tv_home_refresh);
        scrollView = fbc(R.id.id_scv_me);
        tv_unpay = fbc(R.id.id_tv_me_unpay);
        tv_unsend = fbc(R.id.id_tv_me_unsend);
        linear_all = fbc(R.id.id_linear_me_all);
        img_icon = fbc(R.id.id_iv_me_head);
        image_set = fbc(R.id.id_iv_me_set);
        img_notice = fbc(R.id.id_iv_me_notice);
        tv_unpay_num = fbc(R.id.id_tv_me_daifu);
        tv_unsend_num = fbc(R.id.id_tv_me_dai);
        tv_my_fabu.setOnClickListener(this);
        tv_refresh.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        tv_quan.setOnClickListener(this);
        tv_contact.setOnClickListener(this);
        tv_help.setOnClickListener(this);
        tv_advice.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        tv_unpay.setOnClickListener(this);
        tv_unsend.setOnClickListener(this);
        linear_all.setOnClickListener(this);
        img_icon.setOnClickListener(this);
        image_set.setOnClickListener(this);
        img_notice.setOnClickListener(this);

        // The two panels are always set as a pair, so only one of them is visible; the refresh
        // button and the ToggleEvent2 handler repeat this same check.
        if (AppUtil.isNetworkAvailable(this)) {
            ApiRequests.getMyAccountInfo(this);
            linear_wifi.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        } else {
            linear_wifi.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; the three order entries open the same order screen and differ
        // only in the "key" extra: unpay, unsend or all.
        switch (v.getId()) {
            // Retry from the no-network panel repeats the startup network check and request.
            case R.id.id_tv_home_refresh:
                if (AppUtil.isNetworkAvailable(this)) {
                    ApiRequests.getMyAccountInfo(this);
                    linear_wifi.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                } else {
                    linear_wifi.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                }
                break;
            case R.id.id_iv_me_notice:
                startActivity(MessageCenterActivity.class);//消息中心
                break;
            case R.id.id_iv_me_set:
                // Settings gets the whole stored account entity as the "body" extra, so it can
                // only open once info has loaded.
                if (bodyEntity != null) {
                    startActivity(new Intent(this, SettingActivity.class).putExtra("body", bodyEntity));
                    overridePendingTransition(R.anim.bg_alpha_in,
                            R.anim.bg_alpha_out);
                } else {
                    AppUtil.showToast(this, "获取信息失败,请重新登录");
                }


                break;
            case R.id.id_tv_me_unpay:
                Bundle bundle1 = new Bundle();
                bundle1.putString("key", "unpay");
                startActivity(OrderActivlty.class, bundle1);//未付款
                break;
            case R.id.id_tv_me_unsend:
                Bundle bundle2 = new Bundle();
                bundle2.putString("key", "unsend");
                startActivity(OrderActivlty.class, bundle2);//待收货
                break;
            case R.id.id_linear_me_all:
                Bundle bundle3 = new Bundle();
                bundle3.putString("key", "all");
                startActivity(OrderActivlty.class, bundle3);//全部
                break;
            // The address list is opened with its "box" extra set to "me".
            case R.id.id_tv_me_address:

                Bundle bundle5 = new Bundle();
                bundle5.putString("box", "me");
                startActivity(AddressListActivity.class, bundle5);
                break;
            case R.id.id_tv_me_quan:

                startActivity(MyQuanActivity.class);
                break;
            case R.id.id_tv_me_my_fabu:

                // With no stored token, the login screen opens instead of the user's posted goods.
                if (TextUtils.isEmpty(SpUtils.getString(this, "token"))) {
                    startActivity(LoginSMSActivity.class);
                } else {
                    startActivity(MySendedGoodsActivity.class);//我的发布
                }

                break;
            case R.id.id_tv_me_help:
                if (bodyEntity != null) {
                    // The help page URL and title come from the stored account entity, so this
                    // needs a loaded reply.
                    startCoolWebViewActivity("帮助中心", bodyEntity.getHelpCenterUrl());
                } else {
                    AppUtil.showToast(this, "获取信息失败,请重新登录");
                }
                break;
            case R.id.id_tv_me_feedback:
                startActivity(FeedBackActivity.class);//意见反馈
                break;
            case R.id.id_tv_me_contact:
                if (bodyEntity != null) {
                    // The phone number dialled is the service number from the stored account
                    // entity.
                    AppUtil.callPhone(this, bodyEntity.getServerTel());
                } else {
                    AppUtil.showToast(this, "获取信息失败,请重新登录");
                }
                break;
            case R.id.id_tv_me_share:


                Bundle bundle = new Bundle();

                // The share link is read from stored preferences under "shareUrl" at click time
                // and sent with two fixed text extras.
                bundle.putString("url", SpUtils.getString(this, "shareUrl"));
                bundle.putString("content", "邻送早餐，邻购生活");
                bundle.putString("message", "邻里跑腿，健康早餐送到家;资源共享，邻里交易更省心。");
                startActivity(CoolShareActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the App instance, the same one the back handler calls exit on.
        App.getInstance().addActivity(this);
        // The layout is set before findViews so the ids it looks up resolve.
        setContentLayout(R.layout.activity_me);
        findViews();
    }

    @Subscribe
    public void onEventMainThread(final ToggleEvent2 event) {
        if (AppUtil.isNetworkAvailable(this)) {
            ApiRequests.getMyAccountInfo(this);
            linear_wifi.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        } else {
            linear_wifi.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
    }


    @Subscribe
    public void onEventMainThread(final FlagEvent flagEvent) {
        ApiRequests.getMyAccountInfo(this);
    }

    @Subscribe
    public void onEventMainThread(final GetMyQulingouInfoVO.BodyEntity bodyEntity) {
        this.bodyEntity = bodyEntity;
        tv_name.setText(bodyEntity.getMobile());
        if (bodyEntity.getWaitPayNum().equalsIgnoreCase("0")) {
            tv_unpay_num.setVisibility(View.GONE);
        } else {
            tv_unpay_num.setVisibility(View.VISIBLE);
            tv_unpay_num.setText(bodyEntity.getWaitPayNum());
        }
        if (bodyEntity.getWaitReceiveNum().equalsIgnoreCase("0")) {
            tv_unsend_num.setVisibility(View.GONE);
        } else {
            tv_unsend_num.setVisibility(View.VISIBLE);
            tv_unsend_num.setText(bodyEntity.getWaitReceiveNum());
        }
    }

    @Subscribe
    public void onEventMainThread(final OrderChangeVO.HeadEntity entity) {
        ApiRequests.getMyAccountInfo(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
