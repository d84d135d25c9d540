/*
 * Shows a paged list of nearby services for one category, taking the bar title and the category
 * number from the launching intent. findViews sets up the RecyclerView with NearByListAdapter and
 * a scroll listener that is given this activity, then requests page pageIndex for fromKey. The
 * EventBus subscriber merges each returned page into mDatas and switches between the list and the
 * no-data view.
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
import com.galvevio.qlg.vo.GetPeripheralServiceListVO;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class NearByListActivity extends CoolBaseActivity {

    LinearLayoutManager linearLayoutManager;
    BaseRecyclerAdapter<GetPeripheralServiceListVO.BodyEntity.PaginationEntity.RecordListEntity> mAdapter;
    List<GetPeripheralServiceListVO.BodyEntity.PaginationEntity.RecordListEntity> mDatas;
    int lastVisibleItem = 0;
    int pageIndex = 1;
    boolean moreData = false;
    private String title;
    /**
     * Category number sent with every request; it is 0 when the intent has no int extra "from".
     */
    int fromKey = 0;
    private LinearLayout tv_no_data;
    private RecyclerView recyclerView;

    public void findViews() {
        setmTopTitle(title);
        tv_no_data = fbc(R.id.id_linear_no_data_common);
        recyclerView = fbc(R.id.id_rcv_nearby_list);

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new NearByListAdapter(this, mDatas, this, R.layout.item_nearby_list);
        recyclerView.setAdapter(mAdapter);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setOnScrollListener(new NearByListScrollListener(this));

        // Both values are sent as strings: for example, fromKey 4 and pageIndex 1 become "4" and
        // "1".
        ApiRequests.getPeripheralServiceList(this, "" + fromKey, "" + pageIndex);
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_near_by_list);
        App.getInstance().addActivity(this);
        // title must be read before findViews, which puts it in the top bar.
        title = getIntent().getStringExtra("title");
        fromKey = getIntent().getIntExtra("from", 0);
        findViews();
    }

    @Subscribe
    public void onEventMainThread(GetPeripheralServiceListVO.BodyEntity data) {
        // For example, totalPage 5 at pageIndex 5 gives moreData false, and totalPage 5 at
        // pageIndex 2 gives true.
        if (data.getPagination().getTotalPage() > pageIndex) {
            moreData = true;
        } else {
            moreData = false;
        }

        if ((data.getPagination().getRecordList() != null) && (data.getPagination().getRecordList().size() > 0)) {
            // Page 1 replaces the held list. Later pages append each record into it in order, or
            // adopt the response's list when nothing is held yet.
            if (pageIndex == 1) {
                mDatas = data.getPagination().getRecordList();
            } else {
                if (mDatas != null) {
                    for (int i = 0; i < data.getPagination().getRecordList().size(); i++) {
                        mDatas.add(data.getPagination().getRecordList().get(i));
                    }
                } else {
                    mDatas = data.getPagination().getRecordList();
                }
            }
            mAdapter.setDatas(mDatas);
            mAdapter.notifyDataSetChanged();
            tv_no_data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // Only an empty first page shows the no-data view; an empty later page leaves the list
            // on screen as it is.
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
