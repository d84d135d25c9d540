/*
 * Shows the user's coupons as a paged list, and the title bar's right button opens an entry
 * dialog. findViews builds the list, gives this activity to the scroll and item-click listeners,
 * and requests page pageIndex through ApiRequests. Each page arrives through the EventBus
 * subscriber, which clears the list on page 1, sets moreData from the page count and merges the
 * records through setmDatas.
 */
package com.galvevio.qlg.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.vo.GetMyCouponsVO;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class MyQuanActivity extends CoolBaseActivity {

    private RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    List<GetMyCouponsVO.BodyEntity.PaginationEntity.RecordListEntity> mDatas;
    BaseRecyclerAdapter<GetMyCouponsVO.BodyEntity.PaginationEntity.RecordListEntity> mAdapter;
    private LinearLayout tv_no_data;
    /**
     * Paging state kept in package-private fields. pageIndex starts at 1 and is the page sent with
     * each request. moreData records whether the last response reported pages beyond it.
     */
    int lastVisibleItem = 0;
    int pageIndex = 1;
    boolean moreData = false;
    private RelativeLayout relativeLayout;

    /**
     * Intent extras read in onCreate; getStringExtra leaves them null when the launching intent
     * lacks them.
     */
    String from = "";

    String money = "";

    public void findViews() {
        setmTopTitle("我的优惠券");
        setmTopRight("添加");
        setmTopRightVisible(View.VISIBLE);

        tv_no_data = fbc(R.id.id_linear_no_data_common);
        recyclerView = fbc(R.id.id_rcv_my_quan);
        relativeLayout = fbc(R.id.id_rel_quan);

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // mDatas is still null here, so the adapter has no rows until the first page arrives.
        mAdapter = new MyQuanAdapter(this, mDatas, this, R.layout.item_my_quan);
        recyclerView.setAdapter(mAdapter);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setOnScrollListener(new MyQuanScrollListener(this));

        mAdapter.setOnItemClickListener(new MyQuanSelectListener(this));

        ApiRequests.getMyCoupons(this, "" + pageIndex);
    }

    PopupWindow pop;

    /**
     * Builds a new full-screen popup from pop_item_add_quan on each call and shows it centred over
     * relativeLayout. The OK button, the cancel button and the backdrop view each get a listener
     * that is given this activity.
     */
    public void initPop() {

        View popView = getLayoutInflater().inflate(R.layout.pop_item_add_quan, null);
        LinearLayout parent = fvbc(popView, R.id.parent);
        TextView tv_ok = fvbc(popView, R.id.id_update_ok);
        TextView tv_cancel = fvbc(popView, R.id.id_update_cancel);
        EditText et_number = fvbc(popView, R.id.id_edit_quan_pass);

        tv_ok.setOnClickListener(new MyQuanDismissListener(this));

        tv_cancel.setOnClickListener(new MyQuanPopCloseListener(this));

        parent.setOnClickListener(new MyQuanPopCancelListener(this));

        pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        //显示在窗口正中央
        pop.showAtLocation(relativeLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onClickLeft(View v) {
        super.onClickLeft(v);
        finish();
    }

    @Override
    protected void onClickRight(View v) {
        super.onClickRight(v);
        initPop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        setContentLayout(R.layout.activity_my_quan);
        from = getIntent().getStringExtra("from");
        money = getIntent().getStringExtra("money");
        findViews();
    }

    @Subscribe
    public void onEventMainThread(GetMyCouponsVO.BodyEntity data) {
        // On the first page the held list is dropped first, so setmDatas adopts the new records
        // instead of appending them to earlier ones.
        if (pageIndex == 1) {
            mDatas = null;
            mAdapter.setDatas(mDatas);
            mAdapter.notifyDataSetChanged();
        }
        // For example, pageIndex 1 with totalPage 3 sets moreData true, while pageIndex 3 with
        // totalPage 3, or a totalPage of 0, sets it false.
        if (pageIndex < data.getPagination().getTotalPage()) {
            moreData = true;
        } else {
            moreData = false;
        }
        if ((data.getPagination().getRecordList() != null) && (data.getPagination().getRecordList().size() > 0)) {
            setmDatas(data.getPagination().getRecordList());
        } else {
            // An empty first page shows the no-data view; an empty later page hides it.
            if (pageIndex == 1) {
                tv_no_data.setVisibility(View.VISIBLE);
            } else {
                tv_no_data.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps one list across pages. When a list is already held, each incoming record is appended
     * to it in order; otherwise the incoming list itself becomes the held list, and later pages
     * are added into that same object. The adapter is then given the held list and refreshed in
     * full.
     */
    public void setmDatas(List<GetMyCouponsVO.BodyEntity.PaginationEntity.RecordListEntity> mDatas) {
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
