/*
 * Shows the user's often-bought products in a two-column grid, with cart counts, and a popup
 * listing a product's models. findViews requests the shopping history, and each
 * GetShoppingHistoryVO reply replaces the grid. initPopForType opens the popup and requests the
 * models, which arrive as GetProductModelVO and fill its list. A GetAddShoppingCart6VO.HeadEntity
 * reply applies a cart change to the rows at groupPosition and modelPosition in the direction
 * given by addBox, and also posts CountFlagEvent. An OrderChangeVO.HeadEntity event reloads the
 * history.
 */
package com.galvevio.qlg.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.qlg.R;
import com.galvevio.qlg.adapter.HeaderAndFooterAdapter;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.event.CountFlagEvent;
import com.galvevio.qlg.vo.GetAddShoppingCart6VO;
import com.galvevio.qlg.vo.GetProductModelVO;
import com.galvevio.qlg.vo.GetShoppingHistoryVO;
import com.galvevio.qlg.vo.OrderChangeVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class MyOftenBuyActivity extends YhrrBaseActivity {

    private TextView tv_title;
    private ImageView img_back;
    private RecyclerView recyclerView;
    List<GetShoppingHistoryVO.BodyEntity.ProductListEntity> mDatas;
    private GridLayoutManager linearLayoutManager;
    private BaseRecyclerAdapter<GetShoppingHistoryVO.BodyEntity.ProductListEntity> mAdapter;

    private RecyclerView recyclerView_model;
    List<GetProductModelVO.BodyEntity.ModelEntity> mDatas_model;
    private LinearLayoutManager linearLayoutManager_model;
    private BaseRecyclerAdapter<GetProductModelVO.BodyEntity.ModelEntity> mAdapter_model;
    /**
     * Index into mDatas of the product whose cart count the next successful cart reply adjusts.
     */
    int groupPosition = 0;
    /**
     * Index into mDatas_model of the model row to adjust as well; -1 means no model row is
     * touched.
     */
    int modelPosition = -1;
    /**
     * Direction of the cart change: true adds one and false removes one; the value is also posted
     * with CountFlagEvent.
     */
    boolean addBox = true;
    /**
     * Set back to true on every cart reply, whether or not it succeeded.
     */
    boolean editKey = true;
    private LinearLayout linearLayout;
    private LinearLayout tv_no_data;

    private HeaderAndFooterAdapter mHeaderAndFooterRecyclerViewAdapter = null;

    public void findViews() {
        tv_no_data = fbc(R.id.id_linear_no_data_common);
        tv_title = fbc(R.id.id_iv_frg_h_p_title);
        tv_title.setText("我常买");
        img_back = fbc(R.id.id_iv_frg_h_p);
        img_back.setOnClickListener(new MyOftenBuyBackListener(this));
        linearLayout = fbc(R.id.id_linear_often_buy);
        recyclerView = fbc(R.id.id_rcv_my_often);
        // The grid uses two columns.
        linearLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new MyOftenBuyAdapter(this, mDatas, this, R.layout.item_frg_often_product);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        ApiRequests.getShoppingHistory(this);
    }

    /**
     * Builds a full-screen, focusable popup shown over the page layout, gives it its own model
     * adapter carrying the product's price and id, and requests that product's models. Taps on the
     * popup's parent layout go to MyOftenBuyPopDismissListener.
     */
    public void initPopForType(String productId, String price) {
        //显示在中间
        View localView = getLayoutInflater().inflate(R.layout.pop_item_select_type, null);
        LinearLayout linear = (LinearLayout) localView.findViewById(R.id.parent);
        recyclerView_model = (RecyclerView) localView.findViewById(R.id.id_rcv_select_city);
        linearLayoutManager_model = new LinearLayoutManager(this);
        recyclerView_model.setLayoutManager(linearLayoutManager_model);
        // The previous product's models are dropped, so the popup stays empty until this product's
        // models arrive.
        mDatas_model = null;
        mAdapter_model = new MyOftenBuyModelAdapter(this, mDatas_model, this, R.layout.item_pop_select_type, price, productId);
        recyclerView_model.setAdapter(mAdapter_model);
        ApiRequests.getProductModel(this, productId);//获取产品型号
        linear.setOnClickListener(new MyOftenBuyPopDismissListener(this));
        pop = new PopupWindow(localView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        pop.setFocusable(true);
        // On older platform versions a PopupWindow needs a background drawable before outside
        // touches and back can dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(linearLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_often_buy);
        App.getInstance().addActivity(this);
        findViews();
    }

    PopupWindow pop;

    @Subscribe
    public void onEventMainThread(final GetShoppingHistoryVO.BodyEntity bodyEntity) {
        // The grid is cleared first so that setmDatas takes the new list as it is instead of
        // appending it to the old one.
        mDatas = null;
        mAdapter.setDatas(mDatas);
        mAdapter.notifyDataSetChanged();

        // A missing or empty product list leaves the grid empty and shows the no-data panel.
        if (bodyEntity.getProductList() != null && bodyEntity.getProductList().size() > 0) {
            setmDatas(bodyEntity.getProductList());
            tv_no_data.setVisibility(View.GONE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEventMainThread(final GetProductModelVO.BodyEntity bodyEntity) {
        // An empty or missing model list leaves the popup empty.
        if (bodyEntity.getModel() != null && bodyEntity.getModel().size() > 0) {
            setmDatasModel(bodyEntity.getModel());
        }
    }

    @Subscribe
    public void onEventMainThread(final GetAddShoppingCart6VO.HeadEntity entity) {
        // Code "0" marks success; for any other code only editKey is reset and no count changes.
        if (entity.getCode().equalsIgnoreCase("0")) {
            editKey = true;
            EventBus.getDefault().post(new CountFlagEvent(1, addBox));
            if (addBox) {
                // Cart counts are strings: each is parsed, shifted by one and stored back, e.g.
                // "2" becomes "3" when adding or "1" when removing.
                mDatas.get(groupPosition).setCartCount((Integer.valueOf(mDatas.get(groupPosition).getCartCount()) + 1) + "");
                mAdapter.notifyDataSetChanged();
                // The open popup's model row is only updated when modelPosition is 0 or more.
                if (modelPosition >= 0) {
                    mDatas_model.get(modelPosition).setCartCount((Integer.valueOf(mDatas_model.get(modelPosition).getCartCount()) + 1) + "");
                    mAdapter_model.notifyDataSetChanged();
                }
            } else {
                mDatas.get(groupPosition).setCartCount((Integer.valueOf(mDatas.get(groupPosition).getCartCount()) - 1) + "");
                mAdapter.notifyDataSetChanged();
                if (modelPosition >= 0) {
                    mDatas_model.get(modelPosition).setCartCount((Integer.valueOf(mDatas_model.get(modelPosition).getCartCount()) - 1) + "");
                    mAdapter_model.notifyDataSetChanged();
                }
            }
        } else {
            editKey = true;
        }
    }


    /**
     * Takes the list as the field when it is null and otherwise appends to it; the history handler
     * nulls the field first, so each history reply replaces the grid.
     */
    public void setmDatas(List<GetShoppingHistoryVO.BodyEntity.ProductListEntity> mDatas) {
        if (this.mDatas != null) {
            for (int i = 0; i < mDatas.size(); i++) {
                this.mDatas.add(mDatas.get(i));
            }
        } else {
            this.mDatas = mDatas;
        }
        mAdapter.setDatas(this.mDatas);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Each model list replaces the previous one outright rather than being appended.
     */
    public void setmDatasModel(List<GetProductModelVO.BodyEntity.ModelEntity> mDatas_model) {
        this.mDatas_model = mDatas_model;
        mAdapter_model.setDatas(this.mDatas_model);
        mAdapter_model.notifyDataSetChanged();
    }


    @Subscribe
    public void onEventMainThread(final OrderChangeVO.HeadEntity entity) {
        ApiRequests.getShoppingHistory(this);
    }
}
