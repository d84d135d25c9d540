/*
 * Lists the goods the user has published, loading them page by page and reloading from the first
 * page when a deletion event arrives. findViews wires the RecyclerView, the adapter, and the
 * scroll and item-click listeners, then requests page pageIndex. The two EventBus subscribers then
 * reset or fill the list. pageIndex, mDatas and moreData are package-private, so the listeners
 * given this activity can reach them.
 */
package com.galvevio.qlg.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.vo.GetDeleteGoodsVO;
import com.galvevio.qlg.vo.GetMineGoodsListVO;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class MySendedGoodsActivity extends CoolBaseActivity {

    private RecyclerView recyclerView;
    private LinearLayout tv_no_data;
    LinearLayoutManager linearLayoutManager;
    List<GetMineGoodsListVO.BodyEntity.ProductListEntity> mDatas;
    BaseRecyclerAdapter<GetMineGoodsListVO.BodyEntity.ProductListEntity> mAdapter;
    int lastVisibleItem = 0;
    int pageIndex = 1;
    boolean moreData = false;

    public void findViews() {
        setmTopTitle("我的发布");
        recyclerView = fbc(R.id.id_rcv_my_goods);
        tv_no_data = fbc(R.id.id_linear_no_data_common);

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new MySendedGoodsAdapter(this, mDatas, this, R.layout.item_goods);
        recyclerView.setAdapter(mAdapter);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setOnScrollListener(new MySendedGoodsScrollListener(this));

        mAdapter.setOnItemClickListener(new MySendedGoodsItemListener(this));

        ApiRequests.getMineGoodsList(this, "" + pageIndex);
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_sended_goods);
        App.getInstance().addActivity(this);
        findViews();
    }

    /**
     * Any GetDeleteGoodsVO.HeadEntity event restarts paging. It returns to page 1, empties the
     * adapter at once and requests the first page again, and that response then replaces the list.
     */
    @Subscribe
    public void onEventMainThread(GetDeleteGoodsVO.HeadEntity data) {
        pageIndex = 1;
        mDatas = null;
        mAdapter.setDatas(mDatas);
        mAdapter.notifyDataSetChanged();
        ApiRequests.getMineGoodsList(this, "" + pageIndex);
    }

    @Subscribe
    public void onEventMainThread(GetMineGoodsListVO.BodyEntity data) {
        // moreData is true only while the reported total is greater than the current page. For
        // example, totalPage 2 gives true at pageIndex 1 and false at pageIndex 2.
        if (data.getPageInfo().getTotalPage() > pageIndex) {
            moreData = true;
        } else {
            moreData = false;
        }

        if ((data.getProductList() != null) && (data.getProductList().size() > 0)) {
            // Page 1 replaces the held list with the list from the response. Later pages append
            // into the held list, or adopt the response's list if none is held yet.
            if (pageIndex == 1) {
                mDatas = data.getProductList();
            } else {
                if (mDatas != null) {
                    for (int i = 0; i < data.getProductList().size(); i++) {
                        mDatas.add(data.getProductList().get(i));
                    }
                } else {
                    mDatas = data.getProductList();
                }
            }
            mAdapter.setDatas(mDatas);
            mAdapter.notifyDataSetChanged();
            tv_no_data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // An empty first page swaps the list for the no-data view; an empty later page keeps
            // the list visible with the rows it already has.
            if (pageIndex == 1) {
                recyclerView.setVisibility(View.GONE);
                tv_no_data.setVisibility(View.VISIBLE);
            } else {
                tv_no_data.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

}
