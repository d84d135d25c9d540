/*
 * Lists the user's messages in a RecyclerView. findViews sets up the title bar, a
 * MessageCenterAdapter and a MessageCenterScrollListener, then requests page pageIndex through
 * ApiRequests. The reply arrives as a GetMessageListVO.BodyEntity event: its pagination decides
 * moreData and its records are added through setmDatas. An empty first page shows the no-data
 * panel instead.
 */
package com.galvevio.qlg.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.vo.GetMessageListVO;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class MessageCenterActivity extends CoolBaseActivity implements View.OnClickListener {
    private LinearLayout linear_no;
    private RecyclerView recyclerView;
    /**
     * Records shown so far; null until the first non-empty page, then grown in place by setmDatas.
     */
    List<GetMessageListVO.BodyEntity.PaginationEntity.RecordListEntity> mDatas;
    BaseRecyclerAdapter<GetMessageListVO.BodyEntity.PaginationEntity.RecordListEntity> mAdapter;
    private CheckBox cb_all;
    private LinearLayout linear_bottom;
    private TextView tv_confirm;
    private int clickKey = 0;
    private boolean all_tag = false;

    /**
     * The Layout manager.
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * The Last visible item.
     */
    int lastVisibleItem = 0;

    /**
     * The Page index.
     */
    int pageIndex = 1;

    /**
     * The More data.
     */
    boolean moreData = false;

    public void findViews() {
        setmTopTitle("消息中心");
        setmTopRightVisible(View.VISIBLE);
        setmTopRight("编辑");
        linear_no = fbc(R.id.id_linear_no_data_common);
        recyclerView = fbc(R.id.id_rcv_message);
        cb_all = fbc(R.id.id_cb_address_list);
        linear_bottom = fbc(R.id.id_linear_message_bottom);
        tv_confirm = fbc(R.id.id_tv_s_b_confirm);
        tv_confirm.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is created while mDatas is still null; setmDatas hands it the list once
        // records arrive.
        mAdapter = new MessageCenterAdapter(this, mDatas, this, R.layout.item_message_list);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setOnScrollListener(new MessageCenterScrollListener(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The page number goes out as a string, e.g. "1" for the first page.
        ApiRequests.getMessageList(this, pageIndex + "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tv_s_b_confirm:

                break;
            default:
                break;

        }


    }

    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
    }

    @Override
    protected void onClickLeft(View view) {
        super.onClickLeft(view);
        // The left title-bar button closes this screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_message_center);
        App.getInstance().addActivity(this);
        findViews();


    }

    @Subscribe
    public void onEventMainThread(final GetMessageListVO.BodyEntity bodyEntity) {
        if (bodyEntity.getPagination().getTotalPage() > pageIndex) {
            moreData = true;
        } else {
            moreData = false;
        }
        if (bodyEntity.getPagination().getRecordList() != null && bodyEntity.getPagination().getRecordList().size() > 0) {
            setmDatas(bodyEntity.getPagination().getRecordList());
        } else {
            // A later empty page keeps the list already shown and hides the no-data panel.
            if (pageIndex == 1) {
                linear_no.setVisibility(View.VISIBLE);
            } else {
                linear_no.setVisibility(View.GONE);
            }
        }


    }


    /**
     * The first list is taken as the field itself; later lists are copied onto it item by item, so
     * pages of 10 and then 10 records leave it with 20. The adapter is then given the merged list
     * and fully redrawn.
     */
    public void setmDatas(List<GetMessageListVO.BodyEntity.PaginationEntity.RecordListEntity> mDatas) {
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
