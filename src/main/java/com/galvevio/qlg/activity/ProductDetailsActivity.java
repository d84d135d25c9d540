/*
 * Shows one product, named by the "id" intent extra, and lets the user favorite it, share it and
 * change how many are in the cart. onCreate reads the id, then findViews binds the views and
 * requests the product detail. The EventBus subscribers fill the screen, flip the favorite label
 * and apply cart changes. A cart tap opens a model-picker popup when the detail says hasModel is
 * "Y"; otherwise it sends an add or reduce request directly, and addBox remembers which one so the
 * cart reply handler knows whether to count up or down.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.ads.AdBannerTwo;
import com.galvevio.cool.bean.CoolADInfo;
import com.galvevio.cool.fragement.CoolCycleViewPager;
import com.galvevio.cool.fragement.OnAdClickListener;
import com.galvevio.cool.share.CoolShareActivity;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.SpUtils;
import com.galvevio.cool.view.FastFlyAnimator;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.event.CountFlagEvent;
import com.galvevio.qlg.vo.GetAddShoppingCart3VO;
import com.galvevio.qlg.vo.GetCollectionCancelVO;
import com.galvevio.qlg.vo.GetProductDetailVO;
import com.galvevio.qlg.vo.GetProductModelVO;
import com.galvevio.qlg.vo.OrderChangeVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsActivity extends YhrrBaseActivity implements View.OnClickListener {

    private TextView tv_des;
    private TextView tv_model;
    private TextView tv_num;
    private TextView tv_title;
    private TextView tv_price;
    private TextView tv_old_price;
    private ImageView img_back;
    private TextView img_share;
    private ImageView img_add;
    private ImageView img_reduce;
    private TextView et_num;
    private TextView cb_favorite;
    private RelativeLayout linear_details;
    private List<ImageView> views = new ArrayList<ImageView>();
    /**
     * Carousel entries built from the product images; setAdsViewPager appends to this list, and
     * the first flag in setmDatas limits that to one call.
     */
    private List<CoolADInfo> infos = new ArrayList<CoolADInfo>();

    /**
     * Looked up in findViews from the platform FragmentManager, so it must be set before
     * setAdsViewPager runs.
     */
    CoolCycleViewPager cycleViewPager;
    private OnAdClickListener mAdCycleViewListener = new ProductDetailsCycleListener(this);

    /**
     * Makes one CoolADInfo per image, then the page views padded with a copy of the last image in
     * front and the first image at the end: images A, B, C give views C, A, B, C, A (five views
     * for three entries). The list must not be empty, since infos.get(0) and get(size - 1) would
     * throw; setmDatas only calls this when the image list has entries.
     */
    private void setAdsViewPager(List<GetProductDetailVO.BodyEntity.ProductEntity.ImageListEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            CoolADInfo info = new CoolADInfo();
            info.setImgUrl(list.get(i).getMedium());
            info.setContent("图片-->" + i);
            infos.add(info);
        }
        // A new list replaces the old one rather than adding to it.
        views = new ArrayList<ImageView>();
        // 将最后一个ImageView添加进来
        views.add(AdBannerTwo.createView(this, infos.get(infos.size() - 1).getImgUrl()));
        for (int i = 0; i < infos.size(); i++) {
            views.add(AdBannerTwo.createView(this, infos.get(i).getImgUrl()));
        }
        // 将第一个ImageView添加进来
        views.add(AdBannerTwo.createView(this, infos.get(0).getImgUrl()));
        cycleViewPager.setCycle(true);
        // 在加载数据前设置是否循环
        cycleViewPager.setData(views, infos, mAdCycleViewListener);
        //设置轮播
        cycleViewPager.setWheel(false);
        // 设置轮播时间
        cycleViewPager.setTime(5000);
        //设置圆点指示图标组居中显示
        cycleViewPager.setIndicatorCenter();
    }

    /**
     * Product id sent with every request here; getStringExtra returns null when the extra is
     * absent.
     */
    String id = "";

    /**
     * Must run after setContentLayout and after id is read, because it ends by sending the detail
     * request with id.
     */
    public void findViews() {
        showBox(true);
        tv_des = fbc(R.id.id_tv_details_des);
        tv_model = fbc(R.id.id_tv_details_model);
        tv_title = fbc(R.id.id_tv_details_title);
        tv_price = fbc(R.id.id_tv_details_price);
        tv_old_price = fbc(R.id.id_tv_details_old_price);

        tv_num = fbc(R.id.id_tv_details_num);
        img_back = fbc(R.id.id_iv_details_back);
        img_share = fbc(R.id.id_iv_details_share);
        img_add = fbc(R.id.id_iv_details_add);

        img_reduce = fbc(R.id.id_iv_details_reduce);
        cb_favorite = fbc(R.id.id_cb_details_favorite);
        et_num = fbc(R.id.id_et_details_num);
        linear_details = fbc(R.id.id_rel_details);
        // ORing the strike-through flag into the existing flags keeps the paint's other settings.
        tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        img_back.setOnClickListener(this);
        img_share.setOnClickListener(this);
        img_add.setOnClickListener(this);
        img_reduce.setOnClickListener(this);
        cb_favorite.setOnClickListener(this);
        cycleViewPager = (CoolCycleViewPager) getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);
        ApiRequests.getProductDetail(this, id);
    }


    PopupWindow pop;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private BaseRecyclerAdapter<GetProductModelVO.BodyEntity.ModelEntity> mAdapter;
    List<GetProductModelVO.BodyEntity.ModelEntity> mDatas;
    private String modelId = "";
    /**
     * Taken from the detail reply; "Y" (compared ignoring case) sends add and reduce taps to the
     * model popup instead of a direct request.
     */
    private String hasModel = "";
    String price = "";
    /**
     * Cart count parsed from the detail reply; a reduce tap does nothing while it is 0. The cart
     * reply handler does not change it, so only setmDatas updates it.
     */
    private int boxNum = 0;
    /**
     * -1 means no model row; the cart reply handler adjusts a row in mDatas only when this is 0 or
     * more.
     */
    int modelPosition = -1;
    /**
     * Direction of the last direct cart request: true for add, false for reduce.
     */
    boolean addBox = true;
    /**
     * Set after the first detail reply so that later reloads do not rebuild the carousel.
     */
    private boolean first = false;

    /**
     * Builds a new full-screen popup on every call, asks for the model list of id, and shows the
     * popup centered over linear_details. The adapter starts with the current mDatas, which stays
     * null until a model reply arrives through setmDatas(List). Tapping the outer parent layout
     * runs PopDismissListener.
     */
    public void initPopForType() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_item_select_type, null);
        LinearLayout parent = fvbc(contentView, R.id.parent);
        recyclerView = fvbc(contentView, R.id.id_rcv_select_city);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ProductModelAdapter(this, mDatas, this, R.layout.item_pop_select_type);
        recyclerView.setAdapter(mAdapter);
        ApiRequests.getProductModel(this, id);
        parent.setOnClickListener(new PopDismissListener(this));
        // The background drawable lets the focusable popup close on an outside touch or Back.
        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(linear_details, Gravity.CENTER, 0, 0);
    }

    /**
     * Gate for direct adds: true lets one through, sending an add clears it, and the cart reply
     * handler sets it back on success or failure, so quick repeated taps send one add at a time.
     * The reduce path does not check it.
     */
    boolean editKey = true;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_iv_details_back:
                finish();
                break;
            // Without a login token this opens login. With one, the current label picks the
            // request: "加入冰箱" adds the product to the collection, any other label cancels. The
            // label changes only when the reply's code is "0".
            case R.id.id_cb_details_favorite:
                if (TextUtils.isEmpty(SpUtils.getString(ProductDetailsActivity.this, "token"))) {
                    startActivity(new Intent(ProductDetailsActivity.this, LoginSMSActivity.class));
                } else {
                    if (cb_favorite.getText().toString().equalsIgnoreCase("加入冰箱")) {
                        ApiRequests.addCollection(this, id);
                    } else {
                        ApiRequests.cancelCollection(this, id);
                    }
                }
                break;
            // The share link comes from the stored "shareUrl" value; the title and message texts
            // are fixed.
            case R.id.id_iv_details_share:
                Bundle bundle = new Bundle();
                bundle.putString("url", SpUtils.getString(this, "shareUrl"));
                bundle.putString("content", "邻送早餐，邻购生活");
                bundle.putString("message", "邻里跑腿，健康早餐送到家;资源共享，邻里交易更省心。");
                startActivity(CoolShareActivity.class, bundle);
                break;
            // Needs an agentId for the current address. With boxNum at 0 nothing happens. Products
            // with models go through the popup; others send a single reduce with addBox false, so
            // a successful reply counts down.
            case R.id.id_iv_details_reduce:
                if (TextUtils.isEmpty(SpUtils.getString(ProductDetailsActivity.this, "agentId"))) {
                    AppUtil.showToast(ProductDetailsActivity.this, "当前地址尚未开通服务哦~");
                } else {
                    if (boxNum > 0) {
                        if (!TextUtils.isEmpty(hasModel) && hasModel.equalsIgnoreCase("Y")) {
                            initPopForType();
                            editKey = true;
                        } else {
                            addBox = false;
                            editKey = false;
                            ApiRequests.reduceShoppingCartSingleFromDetail(this, id, modelId);
                        }
                    }
                }
                break;
            // Same agentId check, then a login check. Products with models open the popup. Others
            // play the fly animation from the plus button and send the add only while editKey is
            // true.
            case R.id.id_iv_details_add:
                if (TextUtils.isEmpty(SpUtils.getString(ProductDetailsActivity.this, "agentId"))) {
                    AppUtil.showToast(ProductDetailsActivity.this, "当前地址尚未开通服务哦~");
                } else {
                    //判断登录
                    if (TextUtils.isEmpty(SpUtils.getString(ProductDetailsActivity.this, "token"))) {
                        // Set back to true before opening login, so an add can go through after
                        // the user returns.
                        editKey = true;
                        startActivity(new Intent(ProductDetailsActivity.this, LoginSMSActivity.class));
                    } else {
                        if (!TextUtils.isEmpty(hasModel) && hasModel.equalsIgnoreCase("Y")) {
                            initPopForType();
                            editKey = true;
                        } else {
                            if (editKey) {
                                addBox = true;
                                editKey = false;
                                new FastFlyAnimator(ProductDetailsActivity.this).flyFromView(img_add, txt_num);
                                ApiRequests.addProductToCartFromPack(this, id, modelId);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_product_details);
        App.getInstance().addActivity(this);
        // Read before findViews, whose detail request uses it.
        id = getIntent().getStringExtra("id");
        findViews();
    }


    @Subscribe
    public void onEventMainThread(GetProductDetailVO.BodyEntity event) {
        // A reply with no product leaves the screen as it was.
        if (event.getProduct() != null) {
            setmDatas(event.getProduct());
        }
    }

    @Subscribe
    public void onEventMainThread(GetProductModelVO.BodyEntity event) {
        // A null or empty model list is ignored, so the adapter keeps its previous rows.
        if (event.getModel() != null && event.getModel().size() > 0) {
            setmDatas(event.getModel());
        }
    }

    @Subscribe
    public void onEventMainThread(OrderChangeVO.HeadEntity event) {
        // Any order change reloads the detail, which refreshes et_num, boxNum and the favorite
        // state.
        ApiRequests.getProductDetail(this, id);
    }

    /**
     * Fills the screen from a detail reply. The old price is shown only when the discount and
     * price strings differ. For example, discount "8.00" and price "10.00" show ￥8.00 with ￥10.00
     * struck through. When the strings are equal, tv_old_price keeps whatever it showed before.
     * The same applies to an empty description.
     */
    public void setmDatas(GetProductDetailVO.BodyEntity.ProductEntity event) {
        tv_title.setText(event.getDetail().getName());
        tv_model.setText(event.getDetail().getUnit());
        tv_price.setText("￥" + event.getDetail().getDiscount());
        if (!event.getDetail().getDiscount().equalsIgnoreCase(event.getDetail().getPrice())) {
            tv_old_price.setText("￥" + event.getDetail().getPrice());
        }
        if (!TextUtils.isEmpty(event.getDetail().getDescription())) {
            tv_des.setText(event.getDetail().getDescription());
        }
        tv_num.setText("销量  " + event.getDetail().getSales());
        et_num.setText(event.getDetail().getCartCount());
        hasModel = event.getDetail().getHasModel();
        // getCartCount must be an integer string, because Integer.valueOf throws
        // NumberFormatException on anything else.
        boxNum = Integer.valueOf(event.getDetail().getCartCount());
        price = event.getDetail().getDiscount();
        if (event.getDetail().getIsCollected().equalsIgnoreCase("Y")) {
            cb_favorite.setText("取消冰箱");
            Drawable favoriteIcon = ProductDetailsActivity.this.getResources().getDrawable(R.mipmap.sc_on);
            // setCompoundDrawables draws with the drawable's own bounds, so without this call the
            // icon would have zero size.
            favoriteIcon.setBounds(0, 0, favoriteIcon.getMinimumWidth(), favoriteIcon.getMinimumHeight());
            cb_favorite.setCompoundDrawables(null, favoriteIcon, null, null);
        } else {
            cb_favorite.setText("加入冰箱");
            Drawable favoriteIcon = ProductDetailsActivity.this.getResources().getDrawable(R.mipmap.sc);
            favoriteIcon.setBounds(0, 0, favoriteIcon.getMinimumWidth(), favoriteIcon.getMinimumHeight());
            cb_favorite.setCompoundDrawables(null, favoriteIcon, null, null);
        }
        // Later detail reloads update the text and counts but leave the carousel as built the
        // first time. A product without images gets no carousel.
        if (!first && event.getImageList().size() > 0) {
            setAdsViewPager(event.getImageList());
        }
        first = true;
    }

    /**
     * Needs mAdapter, which exists only after initPopForType has run. The adapter is given the new
     * list itself, not a copy.
     */
    public void setmDatas(List<GetProductModelVO.BodyEntity.ModelEntity> mDatas) {
        this.mDatas = mDatas;
        mAdapter.setDatas(this.mDatas);
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventMainThread(GetCollectionCancelVO.HeadEntity event) {
        if (event.getCode().equalsIgnoreCase("0")) {
            if (cb_favorite.getText().toString().equalsIgnoreCase("加入冰箱")) {
                cb_favorite.setText("取消冰箱");
                Drawable favoriteIcon = ProductDetailsActivity.this.getResources().getDrawable(R.mipmap.sc_on);
                favoriteIcon.setBounds(0, 0, favoriteIcon.getMinimumWidth(), favoriteIcon.getMinimumHeight());
                cb_favorite.setCompoundDrawables(null, favoriteIcon, null, null);
            } else {
                cb_favorite.setText("加入冰箱");
                Drawable favoriteIcon = ProductDetailsActivity.this.getResources().getDrawable(R.mipmap.sc);
                favoriteIcon.setBounds(0, 0, favoriteIcon.getMinimumWidth(), favoriteIcon.getMinimumHeight());
                cb_favorite.setCompoundDrawables(null, favoriteIcon, null, null);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(GetAddShoppingCart3VO.HeadEntity event) {
        // Only code "0" counts as success. Any other code leaves the count unchanged and lets the
        // next tap try again.
        if (event.getCode().equalsIgnoreCase("0")) {
            // Tells subscribers that the order changed; the handler in this class reloads the
            // detail.
            EventBus.getDefault().post(new OrderChangeVO.HeadEntity());
            editKey = true;
            // Reports a change of one item, with addBox giving the direction.
            EventBus.getDefault().post(new CountFlagEvent(1, addBox));
            if (addBox) {
                // Counts from the shown number: "2" becomes "3" on an add, and becomes "1" on a
                // reduce.
                et_num.setText((Integer.valueOf(et_num.getText().toString()) + 1) + "");
                if (modelPosition >= 0) {
                    mDatas.get(modelPosition).setCartCount((Integer.valueOf(mDatas.get(modelPosition).getCartCount()) + 1) + "");
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                et_num.setText((Integer.valueOf(et_num.getText().toString()) - 1) + "");
                if (modelPosition >= 0) {
                    mDatas.get(modelPosition).setCartCount((Integer.valueOf(mDatas.get(modelPosition).getCartCount()) - 1) + "");
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            editKey = true;
        }
    }

}
