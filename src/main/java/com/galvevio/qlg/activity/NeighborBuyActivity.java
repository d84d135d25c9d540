/*
 * Shows a paged list of what nearby users bought, with a pull-to-refresh listener and a scroll
 * listener that are each given this activity. findViews sets up the RecyclerView with
 * NeighborBuyAdapter and requests page pageIndex. The EventBus subscriber clears the list when a
 * first page arrives, updates moreData from the page count, merges the records through setmDatas
 * and shows or hides the no-data view.
 */
package com.galvevio.qlg.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.CommonBaseAdapter;
import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.cool.view.CoolGridViewForScrollView;
import com.galvevio.cool.view.CoolSwipeRefreshLayout;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.vo.GetNearByListVO;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class NeighborBuyActivity extends CoolBaseActivity {

    private RecyclerView recyclerView;
    private LinearLayout tv_no_data;
    LinearLayoutManager linearLayoutManager;
    List<GetNearByListVO.BodyEntity.PaginationEntity.RecordListEntity> mDatas;
    BaseRecyclerAdapter<GetNearByListVO.BodyEntity.PaginationEntity.RecordListEntity> mAdapter;
    CommonBaseAdapter<GetNearByListVO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity> coolCommonAdapter;
    int lastVisibleItem = 0;
    /**
     * pageIndex is the page sent with each request and starts at 1; moreData holds whether the
     * last response reported a later page.
     */
    int pageIndex = 1;
    boolean moreData = false;
    CoolGridViewForScrollView gridViewForScrollView;
    CoolSwipeRefreshLayout swipeRefreshLayout;

    public void findViews() {
        setmTopTitle("隔壁买了啥");
        tv_no_data = fbc(R.id.id_linear_no_data_common);
        recyclerView = fbc(R.id.id_rcv_near_buy);
        swipeRefreshLayout = fbc(R.id.id_swp_near_buy);

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new NeighborBuyAdapter(this, mDatas, this, R.layout.item_near_buy);
        recyclerView.setAdapter(mAdapter);

        swipeRefreshLayout.setOnRefreshListener(new NeighborBuyRefreshListener(this));
        recyclerView.setOnScrollListener(new NeighborBuyScrollListener(this));

        ApiRequests.getNearByList(this, "" + pageIndex);
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_neighbor_buy);
        App.getInstance().addActivity(this);
        findViews();
    }

    @Subscribe
    public void onEventMainThread(GetNearByListVO.BodyEntity data) {
        // Dropping the held list on page 1 makes setmDatas adopt the new records rather than
        // append them, so any first-page response replaces the whole list.
        if (pageIndex == 1) {
            mDatas = null;
            mAdapter.setDatas(mDatas);
            mAdapter.notifyDataSetChanged();
        }
        // For example, pageIndex 2 with totalPage 3 sets moreData true, and pageIndex 3 with
        // totalPage 3 sets it false.
        if (pageIndex < data.getPagination().getTotalPage()) {
            moreData = true;
        } else {
            moreData = false;
        }
        if ((data.getPagination().getRecordList() != null) && (data.getPagination().getRecordList().size() > 0)) {
            setmDatas(data.getPagination().getRecordList());
            tv_no_data.setVisibility(View.GONE);
        } else {
            // An empty first page shows the no-data view; an empty later page hides it and leaves
            // the rows already loaded.
            if (pageIndex == 1) {
                tv_no_data.setVisibility(View.VISIBLE);
            } else {
                tv_no_data.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends each incoming record in order to the held list when one exists. Otherwise the
     * incoming list becomes the held list, and later pages are added into it. The adapter is then
     * given that list and refreshed in full.
     */
    public void setmDatas(List<GetNearByListVO.BodyEntity.PaginationEntity.RecordListEntity> mDatas) {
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

}
