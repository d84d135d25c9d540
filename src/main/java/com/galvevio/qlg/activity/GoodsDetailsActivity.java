/*
 * Shows one goods item's detail, requested by the id extra, with a looping image carousel and a
 * masked contact number. onCreate reads the "from" and "id" extras before findViews, which sets
 * the title and sends the detail request. findViews adds a delete action on the right only when
 * from is "me". The detail event fills the text views and either builds the carousel or hides it.
 * The right action opens a confirm popup, and the delete result event posts a ResetEvent and
 * closes the screen.
 */
package com.galvevio.qlg.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvevio.cool.ads.AdBanner;
import com.galvevio.cool.bean.CoolADInfo;
import com.galvevio.cool.fragement.CoolCycleViewPager;
import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.event.ResetEvent;
import com.galvevio.qlg.vo.GetDeleteGoodsVO;
import com.galvevio.qlg.vo.GetGoodsDetailVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsActivity extends CoolBaseActivity {

    private TextView tv_price;
    private TextView tv_time;
    private TextView tv_summary;
    private TextView tv_phone;
    private TextView tv_address;
    private LinearLayout linearLayout;
    PopupWindow pop;
    private CoolCycleViewPager cycleViewPager;
    private List<ImageView> views = new ArrayList<>();
    /**
     * Image URLs for the carousel, rebuilt on each call to setAdsViewPager.
     */
    private List<CoolADInfo> infos = new ArrayList<>();
    /**
     * 从哪个入口进来的，如果是从我的，有删除这一功能，其它入口没有
     **/
    private String from = "";

    /**
     * 商品id
     **/
    String id;

    /**
     * Holds the product from the last detail event; it stays null until then, and the event skips
     * all view updates when the response carries no product.
     */
    GetGoodsDetailVO.BodyEntity.HandProductEntity handProductEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_goods_details);
        App.getInstance().addActivity(this);
        // The "from" extra must be present: findViews calls equalsIgnoreCase on it, and
        // getStringExtra returns null for a missing extra.
        from = getIntent().getStringExtra("from");
        id = getIntent().getStringExtra("id");
        findViews();
    }

    @Override
    protected void onClickLeft(View view) {
        // finish is called before the base handler runs.
        finish();
        super.onClickLeft(view);
    }

    /**
     * Builds one CoolADInfo per image from its medium URL, then the page views with wrap-around
     * copies. The list must not be empty; the detail event checks the size before calling this.
     */
    private void setAdsViewPager(List<GetGoodsDetailVO.BodyEntity.HandProductEntity.ImageListEntity> list) {

        if (this.infos != null || infos.size() > 0) {
            this.infos.clear();
            this.infos = new ArrayList<>();
        }
        for (int i = 0; i < list.size(); i++) {
            CoolADInfo info = new CoolADInfo();
            info.setImgUrl(list.get(i).getMedium());
            this.infos.add(info);
        }
        views = new ArrayList<>();
        // 首尾各多加一张，用于循环轮播
        views.add(AdBanner.createView(this, infos.get(infos.size() - 1).getImgUrl()));
        for (int i = 0; i < infos.size(); i++) {
            views.add(AdBanner.createView(this, infos.get(i).getImgUrl()));
        }
        views.add(AdBanner.createView(this, infos.get(0).getImgUrl()));

        cycleViewPager.setCycle(true);
        // setData receives the padded views together with the unpadded infos, which keep one entry
        // per real image.
        cycleViewPager.setData(views, infos, null);
        cycleViewPager.setWheel(true);

        cycleViewPager.setTime(5000);
        cycleViewPager.setIndicatorCenter();
    }


    public void findViews() {
        setmTopTitle("详情");
        // Only the "me" entry gets the delete action; the comparison ignores case.
        if (from.equalsIgnoreCase("me")) {
            setmTopRight("删除");
            setmTopRightVisible(1);
        }
        tv_price = fbc(R.id.id_tv_goods_details_price);
        tv_time = fbc(R.id.id_tv_goods_details_time);
        tv_summary = fbc(R.id.id_tv_goods_details_summary);
        tv_address = fbc(R.id.id_tv_goods_details_address);
        tv_phone = fbc(R.id.id_tv_goods_details_phone);
        linearLayout = fbc(R.id.id_linear_details);

        // The carousel is a fragment in the layout, so it is looked up through the fragment
        // manager rather than as a view.
        cycleViewPager = (CoolCycleViewPager) getFragmentManager()
                .findFragmentById(R.id.fragment_cycle_viewpager_content);

        tv_phone.setOnClickListener(new ContactClickListener(this));
        //请求详情
        ApiRequests.getGoodsDetail(this, id);
    }

    /**
     * Builds a full-screen confirm popup anchored on the detail layout. OK goes to
     * GoodsDetailsActionListener, while cancel and taps on the parent layout go to their own
     * dismiss and cancel listeners.
     */
    public void initPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_item_delete_address, null);
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.parent);
        TextView id_tv_pop_delete_tips = (TextView) contentView.findViewById(R.id.id_tv_pop_delete_tips);
        TextView id_update_ok = (TextView) contentView.findViewById(R.id.id_update_ok);
        TextView id_update_cancel = (TextView) contentView.findViewById(R.id.id_update_cancel);
        id_tv_pop_delete_tips.setText("确定要删除吗");
        id_update_ok.setOnClickListener(new GoodsDetailsActionListener(this));
        id_update_cancel.setOnClickListener(new GoodsDetailsPopDismissListener(this));
        layout.setOnClickListener(new GoodsDetailsPopCancelListener(this));
        pop = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(linearLayout, Gravity.CENTER, 0, 0);
    }


    @Override
    protected void onClickRight(View view) {
        // The popup opens before the base right-click handler runs.
        initPop();
        super.onClickRight(view);
    }


    @Subscribe
    public void onEventMainThread(GetGoodsDetailVO.BodyEntity event) {
        handProductEntity = event.getHandProduct();
        if (handProductEntity != null) {
            tv_address.setText(handProductEntity.getDetail().getDistrict());
            tv_summary.setText(handProductEntity.getDetail().getDescription());
            // Shows the enabled time followed by "发布".
            tv_time.setText(handProductEntity.getDetail().getEnabledTime() + "发布");
            tv_price.setText(handProductEntity.getDetail().getPrice());
            StringBuilder str = new StringBuilder(handProductEntity.getDetail().getContact());
            // Swaps characters 3 to 6 for four asterisks, so "13812345678" becomes "138****5678".
            // The contact needs at least 3 characters or replace throws.
            str.replace(3, 7, "****");
            tv_phone.setText(str.toString());
            // A null or empty image list hides the carousel instead of building it, which also
            // keeps setAdsViewPager from indexing an empty list.
            if (handProductEntity.getImageList() != null && handProductEntity.getImageList().size() > 0) {
                setAdsViewPager(handProductEntity.getImageList());
            } else {
                cycleViewPager.hide();
            }

        }
    }


    @Subscribe
    public void onEventMainThread(GetDeleteGoodsVO.HeadEntity event) {
        // Any delete response posts ResetEvent(true) for other subscribers and then closes this
        // screen.
        EventBus.getDefault().post(new ResetEvent(true));
        finish();
    }


}
