/*
 * Shows the products matching a search keyword in a two-column grid and keeps each product's and
 * each model's cart count in step with cart replies. onCreate reads the "keywords" extra, and
 * findViews sends the first search. Every server reply arrives as an EventBus event and is handled
 * by one of the onEventMainThread overloads, which refill mDatas or mDatas_model. initPopForType
 * opens a full-screen popup listing one product's models, filled when their event arrives. The
 * cart-reply handler reads groupPosition, modelPosition and addBox, so these have to describe the
 * request in flight when its reply comes back.
 */
package com.galvevio.qlg.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.event.CountFlagEvent;
import com.galvevio.qlg.vo.GetAddShoppingCart6VO;
import com.galvevio.qlg.vo.GetProductModelVO;
import com.galvevio.qlg.vo.GetSearchProductListVO;
import com.galvevio.qlg.vo.OrderChangeVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class SearchResultActivity extends YhrrBaseActivity implements View.OnClickListener{

    private RecyclerView recyclerView,recyclerView_model;
    private GridLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManager_model;
    private BaseRecyclerAdapter<GetSearchProductListVO.BodyEntity.ProductListEntity> mAdapter;
    private BaseRecyclerAdapter<GetProductModelVO.BodyEntity.ModelEntity> mAdapter_model;
    /**
     * Starts null. setmDatas appends to this list when it already exists, so code that wants a
     * fresh result set must null it first.
     */
    List<GetSearchProductListVO.BodyEntity.ProductListEntity> mDatas;
    List<GetProductModelVO.BodyEntity.ModelEntity>mDatas_model;
    PopupWindow pop;
    private ImageView img_back, img_search;
    EditText et_search;
    private LinearLayout linearLayout;
    /**
     * Later refreshes, such as the order-change handler, re-run the search with this value.
     */
    String keywords="";
    private TextView tv_no_data;
    /**
     * Index into mDatas of the product whose cart change is waiting for a reply.
     */
    int groupPosition=0;
    /**
     * Index into mDatas_model of the model row to update. -1 means no model row is updated.
     */
    int modelPosition=-1;
    /**
     * True makes a successful cart reply add 1 to the cached counts, false subtracts 1. It is also
     * sent along in CountFlagEvent.
     */
    boolean addBox=true;
    /**
     * Set back to true whenever a cart reply arrives, whether it succeeded or not.
     */
    boolean editKey=true;

    public void findViews() {
        showBox(true);
        linearLayout = fbc(R.id.id_linear_search);
        et_search = fbc(R.id.id_et_search);
        et_search.setText(keywords);
        // Puts the cursor after the prefilled keyword. This needs keywords to be non-null, so the
        // starting intent must carry the "keywords" extra.
        et_search.setSelection(keywords.length());
        img_back = fbc(R.id.top_left_btn);
        img_search = fbc(R.id.id_iv_search);
        tv_no_data = fbc(R.id.id_tv_search_no_data);
        img_back.setOnClickListener(this);
        img_search.setOnClickListener(this);
        recyclerView = fbc(R.id.id_rcv_search_list);
        linearLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(linearLayoutManager);
        // mDatas is still null here, so the grid starts empty until the search event fills it.
        mAdapter = new SearchProductAdapter(this, mDatas,this, R.layout.item_frg_search_result);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The reply is handled by onEventMainThread(GetSearchProductListVO.BodyEntity), not here.
        ApiRequests.searchProductList(SearchResultActivity.this, keywords);
        et_search.setOnEditorActionListener(new SearchResultEditorActionListener(this));
    }

    /**
     * productId selects the models to request, and price is handed to each model row's adapter.
     * Each call builds a new popup and overwrites pop.
     */
    public void initPopForType(String productId, String price) {
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.pop_item_select_type, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.parent);
        recyclerView_model = (RecyclerView) view.findViewById(R.id.id_rcv_select_city);
        linearLayoutManager_model = new LinearLayoutManager(this);
        recyclerView_model.setLayoutManager(linearLayoutManager_model);
        // The previous product's models are dropped, so the popup stays empty until this product's
        // models arrive.
        mDatas_model = null;
        mAdapter_model = new SearchModelAdapter(this, mDatas_model, this, R.layout.item_pop_select_type, price, productId);
        recyclerView_model.setAdapter(mAdapter_model);
        // The model list arrives later through onEventMainThread(GetProductModelVO.BodyEntity),
        // which calls setmDatasModel.
        ApiRequests.getProductModel(SearchResultActivity.this, productId);
        layout.setOnClickListener(new SearchResultPopDismissListener(this));
        pop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        // A background drawable is set so the focusable popup reacts to outside touches and the
        // back key on older platform versions.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(linearLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_btn:
                finish();
                break;
            case R.id.id_iv_search:
                // Stored so that later refreshes repeat this query and not the one from the
                // intent.
                keywords=et_search.getText().toString();
                ApiRequests.searchProductList(SearchResultActivity.this, et_search.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Appends to the current list if one exists. Otherwise it adopts the given list object itself.
     * For example, 10 held items plus a list of 5 gives 15 rows.
     */
    public void setmDatas(List<GetSearchProductListVO.BodyEntity.ProductListEntity> list) {
        if (mDatas!=null){
            for (int i=0;i<list.size();i++){
                mDatas.add(list.get(i));
            }
        }else {
            this.mDatas=list;
        }
        mAdapter.setDatas(mDatas);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the model list outright. Unlike setmDatas, it never appends.
     */
    public void setmDatasModel(List<GetProductModelVO.BodyEntity.ModelEntity> list){
        this.mDatas_model=list;
        mAdapter_model.setDatas(mDatas_model);
        mAdapter_model.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_search_result);
        App.getInstance().addActivity(this);
        keywords=getIntent().getStringExtra("keywords");
        findViews();
    }

    /**
     * 获取商品列表数据
     * @param vo
     */
    @Subscribe
    public void onEventMainThread(GetSearchProductListVO.BodyEntity vo) {
        // The list is cleared before refilling so that setmDatas replaces the old result instead
        // of appending to it.
        mDatas=null;
        mAdapter.setDatas(mDatas);
        mAdapter.notifyDataSetChanged();
        // A null or empty list shows the no-data text and hides the grid.
        if (vo.getProductList()!=null&&vo.getProductList().size() > 0) {
            setmDatas(vo.getProductList());
            tv_no_data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else {//无数据
            tv_no_data.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取商品型号
     * @param vo
     */
    @Subscribe
    public void onEventMainThread(GetProductModelVO.BodyEntity vo) {
        // An empty or null model list leaves the popup showing whatever the adapter already holds.
        if (vo.getModel()!=null&&vo.getModel().size()>0){
            setmDatasModel(vo.getModel());
        }
    }

    /**
     * 获取加入购物车数据
     * @param vo
     */
    @Subscribe
    public void onEventMainThread(GetAddShoppingCart6VO.HeadEntity vo) {
        // Only code "0" counts as success. Either way, editKey is set back to true.
        if (vo.getCode().equalsIgnoreCase("0")){
            editKey=true;
            EventBus.getDefault().post(new CountFlagEvent(1,addBox));
            if (addBox) {
                // Cart counts are stored as strings, so the count is parsed, incremented and
                // written back. For example, "3" becomes "4". A non-numeric value throws
                // NumberFormatException.
                mDatas.get(groupPosition).setCartCount("" + (Integer.valueOf(mDatas.get(groupPosition).getCartCount()) + 1));
                mAdapter.notifyDataSetChanged();
                if (modelPosition >= 0) {
                    mDatas_model.get(modelPosition).setCartCount("" + (Integer.valueOf(mDatas_model.get(modelPosition).getCartCount()) + 1));
                    mAdapter_model.notifyDataSetChanged();
                }
            }else {
                // Same round trip downward. For example, "1" becomes "0".
                mDatas.get(groupPosition).setCartCount(""+(Integer.valueOf(mDatas.get(groupPosition).getCartCount()) - 1));
                mAdapter.notifyDataSetChanged();
                if (modelPosition >= 0) {
                    mDatas_model.get(modelPosition).setCartCount("" + (Integer.valueOf(mDatas_model.get(modelPosition).getCartCount())-1));
                    mAdapter_model.notifyDataSetChanged();
                }
            }
        }else {
            editKey=true;
        }

    }

    /**
     * 订单变化时重新获取商品列表
     *
     */
    @Subscribe
    public void onEventMainThread(OrderChangeVO.HeadEntity vo) {
        // Re-runs the current keyword search. Its result event resets the grid, so the cart counts
        // are reloaded from the server.
        ApiRequests.searchProductList(SearchResultActivity.this, keywords);
    }

}
