/*
 * Shows a two-column grid of goods from the making-up-goods request and a full-screen popup
 * listing one product's models, and keeps the cart counts in both lists in step with add and
 * remove results. findViews builds the grid and sends the first request. Each list response
 * arrives as an event, replaces the grid data and switches the no-data view on or off.
 * initPopForType resets the model list and requests models for one goods id, and the model event
 * then fills the popup. A successful cart result changes the count at groupPosition, and at
 * modelPosition when that is not negative; an order change event reloads the grid.
 */
package com.galvevio.qlg.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.event.CountFlagEvent;
import com.galvevio.qlg.vo.GetAddShoppingCart5VO;
import com.galvevio.qlg.vo.GetMakingUpGoodsVO;
import com.galvevio.qlg.vo.GetProductModelVO;
import com.galvevio.qlg.vo.OrderChangeVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class GoBuyMoreActivity extends YhrrBaseActivity {
    private ImageView img_back;
    private RecyclerView recyclerView;
    private RecyclerView recyclerView_model;
    private LinearLayoutManager linearLayoutManager_model;
    private GridLayoutManager gridLayoutManager;
    private BaseRecyclerAdapter<GetMakingUpGoodsVO.BodyEntity.DataListEntity> mAdapter;
    private BaseRecyclerAdapter<GetProductModelVO.BodyEntity.ModelEntity> mAdapter_model;

    private LinearLayout linear_no;
    private LinearLayout linearLayout;

    /**
     * Starts null, so the adapter built in findViews begins with no rows; each list response
     * replaces it as a whole.
     */
    List<GetMakingUpGoodsVO.BodyEntity.DataListEntity> mDatas;
    /**
     * 型号
     **/
    List<GetProductModelVO.BodyEntity.ModelEntity> mDatas_model;
    PopupWindow pop;

    /**
     * Index into mDatas of the goods whose cart count the next successful cart result changes.
     */
    int groupPosition = 0;
    /**
     * Index into mDatas_model of the model row to change as well; -1 means only the goods row is
     * updated.
     */
    int modelPosition = -1;

    /**
     * Direction of the cart change: true adds one and false removes one, and the value is passed
     * on in CountFlagEvent.
     */
    boolean addBox = true;

    /**
     * Set back to true on every cart result, whether it succeeded or failed.
     */
    boolean editKey = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_often_buy);
        App.getInstance().addActivity(this);
        findViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void findViews() {
        img_back = fbc(R.id.id_iv_frg_h_p);
        img_back.setOnClickListener(new BackClickListener(this));


        //no_data
        linear_no = fbc(R.id.id_linear_no_data_common);

        linearLayout = fbc(R.id.id_linear_often_buy);


        recyclerView = fbc(R.id.id_rcv_my_often);
        // Grid with two items per row.
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);


        // mDatas is still null here, so rows appear only after setmDatas hands the adapter a list.
        mAdapter = new GoodsListAdapter(this, mDatas, this, R.layout.item_frg_often_product);

        recyclerView.setAdapter(mAdapter);

        recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());

        // 请求商品列表
        ApiRequests.getMakingUpGoods(this);
    }


    /**
     * Each call makes a new model list and adapter, so price and goodsId are bound to this
     * product's adapter; the popup fills in once the model event calls setmDatasModel.
     */
    public void initPopForType(String goodsId, String price) {
        View contentView = getLayoutInflater().inflate(R.layout.pop_item_select_type, null);
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.parent);
        recyclerView_model = (RecyclerView) contentView.findViewById(R.id.id_rcv_select_city);
        linearLayoutManager_model = new LinearLayoutManager(this);
        recyclerView_model.setLayoutManager(linearLayoutManager_model);
        // The previous product's models are dropped, so the popup stays empty until this product's
        // models arrive.
        mDatas_model = null;
        mAdapter_model = new GoBuyModelAdapter(this, mDatas_model, this, R.layout.item_pop_select_type, price, goodsId);
        recyclerView_model.setAdapter(mAdapter_model);
        // 请求型号
        ApiRequests.getProductModel(this, goodsId);
        // Tapping the popup's parent layout goes to the dismiss listener.
        layout.setOnClickListener(new GoBuyPopDismissListener(this));
        pop = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(linearLayout, Gravity.CENTER, 0, 0);
    }

    @Subscribe
    public void onEventMainThread(GetMakingUpGoodsVO.BodyEntity event) {
        // 加载商品
        mDatas = null;
        mAdapter.setDatas(mDatas);
        mAdapter.notifyDataSetChanged();
        if (event.getDataList() != null && event.getDataList().size() > 0) {
            setmDatas(event.getDataList());
            linear_no.setVisibility(View.GONE);
        } else {
            linear_no.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEventMainThread(GetProductModelVO.BodyEntity event) {
        // 加载型号
        if (event.getModel() != null && event.getModel().size() > 0) {
            setmDatasModel(event.getModel());
        }
    }

    @Subscribe
    public void onEventMainThread(GetAddShoppingCart5VO.HeadEntity event) {
        // A code of "0" counts as success; any other code only re-enables editing.
        if (event.getCode().equalsIgnoreCase("0")) {
            // 加、减成功
            editKey = true;
            EventBus.getDefault().post(new CountFlagEvent(1, addBox));
            if (addBox) {
                // Counts are held as decimal text, so they are parsed, changed and written back,
                // e.g. "2" becomes "3"; text that is not a number makes Integer.valueOf throw.
                mDatas.get(groupPosition).setCartCount("" + (Integer.valueOf(mDatas.get(groupPosition).getCartCount()) + 1));
                mAdapter.notifyDataSetChanged();
                // mDatas_model must hold an entry at modelPosition; the model row is updated in
                // step with its goods row.
                if (modelPosition >= 0) {
                    mDatas_model.get(modelPosition).setCartCount("" + (Integer.valueOf(mDatas_model.get(modelPosition).getCartCount()) + 1));
                    mAdapter_model.notifyDataSetChanged();
                }
            } else {
                // Same as the add branch but minus one, e.g. "3" becomes "2"; no lower bound is
                // checked here.
                mDatas.get(groupPosition).setCartCount("" + (Integer.valueOf(mDatas.get(groupPosition).getCartCount()) - 1));
                mAdapter.notifyDataSetChanged();
                if (modelPosition >= 0) {
                    mDatas_model.get(modelPosition).setCartCount("" + (Integer.valueOf(mDatas_model.get(modelPosition).getCartCount()) - 1));
                    mAdapter_model.notifyDataSetChanged();
                }
            }
        } else {
            //加减失败
            editKey = true;
        }
    }

    @Subscribe
    public void onEventMainThread(OrderChangeVO.HeadEntity event) {
        // 订单变化后重新加载
        ApiRequests.getMakingUpGoods(this);
    }

    /**
     * Appends data to the existing list if there is one, otherwise adopts data itself as mDatas;
     * in both cases the adapter is pointed at the list and redrawn. data must not be null when
     * appending.
     */
    public void setmDatas(List<GetMakingUpGoodsVO.BodyEntity.DataListEntity> data) {

        if (mDatas != null) {
            for (int i = 0; i < data.size(); i++) {
                mDatas.add(data.get(i));
            }
        } else {
            mDatas = data;
        }
        mAdapter.setDatas(mDatas);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the model list, never appends to it, and redraws the popup.
     */
    public void setmDatasModel(List<GetProductModelVO.BodyEntity.ModelEntity> data) {
        mDatas_model = data;
        mAdapter_model.setDatas(mDatas_model);
        mAdapter_model.notifyDataSetChanged();
    }

}
