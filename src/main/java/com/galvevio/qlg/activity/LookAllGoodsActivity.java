/*
 * Shows a paged list of goods entries with district and sort-order filters, plus entry points to
 * publish or view one's own posts. findViews sets up the list, starts the Baidu location client
 * and requests the filter conditions. The condition event stores the district and order lists, and
 * initPop turns them into GoodsTypeVO rows in a full-screen popup under the area tab. Goods pages
 * arrive as GetAllGoodsListVO.BodyEntity events: page 1 replaces the list and later pages append
 * to it. pageIndex and moreData hold the paging state, and publishing or opening "my posts" needs
 * a stored token, otherwise the SMS login screen opens.
 */
package com.galvevio.qlg.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.SpUtils;
import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.event.ResetEvent;
import com.galvevio.qlg.vo.GetAllGoodsListVO;
import com.galvevio.qlg.vo.GetConditionListVO;
import com.galvevio.qlg.vo.GoodsTypeVO;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看所有商品
 */

public class LookAllGoodsActivity extends CoolBaseActivity implements View.OnClickListener {
    LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManager2;
    BaseRecyclerAdapter<GetAllGoodsListVO.BodyEntity.HandProductListEntity> mAdapter;
    List<GetAllGoodsListVO.BodyEntity.HandProductListEntity> mDatas;
    private BaseRecyclerAdapter<GoodsTypeVO> mAdapter2;
    List<GoodsTypeVO> mDatas2;
    public LocationClient mLocationClient;
    public LookAllGoodsLocationListener mMyLocationListener;
    TextView tv_area;
    TextView tv_rank;
    double lat;
    double lon = 0;
    private TextView tv_add;
    private RecyclerView recyclerView;
    int lastVisibleItem = 0;
    /**
     * One-based page number. While it is 1, the next goods event replaces the list instead of
     * appending.
     */
    int pageIndex = 1;
    /**
     * True when the server reports more total pages than pageIndex.
     */
    boolean moreData = false;
    private LinearLayout linear_no_data;
    /**
     * Holds the popup built by the latest initPop call; every call builds a new one.
     */
    PopupWindow pop;
    private RecyclerView recyclerView2;
    /**
     * Null until the condition event arrives; onClick checks for null or empty before opening a
     * popup.
     */
    private List<GetConditionListVO.BodyEntity.DistrictListEntity> districtListEntities;
    private List<GetConditionListVO.BodyEntity.OrderListEntity> orderListEntities;
    String districtCondition;
    String orderCondition;
    /**
     * onCreate overwrites this with the "type" intent extra, which is null when the extra is
     * absent. It is passed on to AddMyGoodsActivity.
     */
    String type="";
    private String title;

    public void findViews() {
        // title is read from the intent in onCreate before this method runs.
        setmTopTitle(title);
        setmTopRightVisible(View.VISIBLE);
        setmTopRight("我的发布");
        linear_no_data = fbc(R.id.id_linear_no_data_common);

        //百度地图
        /*** 定位 */
        mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        // The listener is handed this activity, and the client reports locations to it once
        // started below.
        mMyLocationListener = new LookAllGoodsLocationListener(this);
        mLocationClient.registerLocationListener(mMyLocationListener);    //注册监听函数
        tv_add = fbc(R.id.id_tv_s_b_add);
        tv_area = fbc(R.id.id_tv_all_area);
        tv_rank = fbc(R.id.id_tv_all_rank);
        recyclerView = fbc(R.id.id_rcv_all_goods);
        tv_add.setOnClickListener(this);
        tv_area.setOnClickListener(this);
        tv_rank.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        // 设置RecyclerView 布局
        recyclerView.setLayoutManager(linearLayoutManager);
        // 设置Adapter
        mAdapter = new LookAllGoodsAdapter(this, mDatas, this, R.layout.item_goods);
        // mDatas is still null here; the adapter gets real rows only when the first goods event
        // calls setDatas.
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setOnScrollListener(new GoodsListScrollListener(this));

        mAdapter.setOnItemClickListener(new GoodsListItemListener(this));
        /**
         * 开始定位
         *
         */
        AppUtil.configureLocationClient(mLocationClient);
        mLocationClient.start();
        // Conditions are requested at once so the first tap on area or rank can open a popup.
        ApiRequests.getConditionList(LookAllGoodsActivity.this);
    }

    /**
     * mark 0 lists districts and mark 2 lists sort orders; any other value gives an empty popup.
     * Both kinds anchor under tv_area and rebuild all views on each call.
     */
    public void initPop(int mark) {

        View popView = getLayoutInflater().inflate(R.layout.pop_item_all_goods, null);

        LinearLayout parent = fvbc(popView, R.id.parent);

        recyclerView2 = fvbc(popView, R.id.id_rcv_pop_all_goods);
        linearLayoutManager2 = new LinearLayoutManager(this);
        // 设置RecyclerView 布局
        recyclerView2.setLayoutManager(linearLayoutManager2);
        // A fresh list each time keeps rows from the other filter from carrying over.
        mDatas2 = new ArrayList<>();
        if (mark == 0) {
            for (int i = 0; i < districtListEntities.size(); i++) {
                mDatas2.add(new GoodsTypeVO(districtListEntities.get(i).getCode(), districtListEntities.get(i).getName()));
            }
        } else if (mark == 2) {
            for (int i = 0; i < orderListEntities.size(); i++) {
                mDatas2.add(new GoodsTypeVO(orderListEntities.get(i).getCode(), orderListEntities.get(i).getName()));
            }
        }
        mAdapter2 = new GoodsTypeAdapter(this, mDatas2, this, R.layout.item_all_goods_type);
        recyclerView2.setAdapter(mAdapter2);
        // The listener is given mark so it can tell which filter a tapped row belongs to.
        mAdapter2.setOnItemClickListener(new GoodsFilterListener(this,mark));
        parent.setOnClickListener(new LookAllGoodsDismissListener(this));
        // The popup fills the screen in both dimensions. Taps on its root layout go to
        // LookAllGoodsDismissListener.
        pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());// 点击外部消失
        pop.showAsDropDown(tv_area);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_tv_all_area:
                // If the districts are not loaded yet or are empty, the tap only re-requests
                // conditions; a later tap opens the popup once they arrive.
                if(districtListEntities!=null&&districtListEntities.size()>0){
                    initPop(0);
                }else {
                    ApiRequests.getConditionList(LookAllGoodsActivity.this);
                }
                break;
            case R.id.id_tv_all_rank:
                if(orderListEntities!=null&&orderListEntities.size()>0){
                    initPop(2);
                }else {
                    ApiRequests.getConditionList(LookAllGoodsActivity.this);
                }
                break;
            case R.id.id_tv_s_b_add:
                // A missing or empty token sends the user to the SMS login instead of the publish
                // screen.
                if (TextUtils.isEmpty(SpUtils.getString(LookAllGoodsActivity.this, "token"))) {
                    startActivity(LoginSMSActivity.class);
                } else {
                    // Passes the same type and title this screen was opened with.
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("title", title);
                    startActivity(AddMyGoodsActivity.class, bundle);
                }
                break;
        }
    }
    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }
    @Override
    protected void onClickRight(View v) {
        super.onClickRight(v);

        // Same token gate as the publish button, applied to the right toolbar action.
        if (TextUtils.isEmpty(SpUtils.getString(LookAllGoodsActivity.this, "token"))) {
            startActivity(LoginSMSActivity.class);
        } else {
            startActivity(MySendedGoodsActivity.class);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_look_all_goods);
        App.getInstance().addActivity(this);
        // Both extras are read before findViews, which shows the title.
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        findViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ResetEvent event) {
        System.out.println("来了");
        // Runs on the main thread and restarts location updates on each ResetEvent.
        mLocationClient.start();
    }


    @Subscribe
    public void onEventMainThread(GetAllGoodsListVO.BodyEntity item) {
        // For example, totalPage 3 with pageIndex 1 gives true; with pageIndex 3 it gives false.
        if (item.getPageInfo().getTotalPage() > pageIndex) {

            moreData = true;
        } else {
            moreData = false;
        }
        if (item.getHandProductList() != null && item.getHandProductList().size() > 0) {
            // Page 1 adopts the server's list object itself, so later pages append into that same
            // list.
            if (pageIndex == 1) {
                mDatas = item.getHandProductList();
            } else if (mDatas != null) {
                for (int i = 0; i < item.getHandProductList().size(); i++) {
                    mDatas.add(item.getHandProductList().get(i));
                }
            } else {
                // A later page that arrives with no earlier list is adopted whole, as page 1 would
                // be.
                mDatas = item.getHandProductList();
            }
            mAdapter.setDatas(mDatas);
            mAdapter.notifyDataSetChanged();
            linear_no_data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

        } else {
            // An empty first page shows the no-data view. An empty later page keeps the rows
            // already loaded visible.
            if (pageIndex == 1) {
                recyclerView.setVisibility(View.GONE);
                linear_no_data.setVisibility(View.VISIBLE);

            } else {
                linear_no_data.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }

    }
    @Subscribe
    public void onEventMainThread(GetConditionListVO.BodyEntity item) {
        // Both lists are replaced on every condition reply, and either may be null; onClick checks
        // for that before opening a popup.
        districtListEntities = item.getDistrictList();
        orderListEntities = item.getOrderList();
    }
}
