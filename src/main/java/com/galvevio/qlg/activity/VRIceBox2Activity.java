/*
 * Shows the user's collected items ("fridge") in a draggable grid, with a wifi panel, a
 * closed-fridge image and an edit button. onCreate inflates the layout and calls findViews, which
 * wires clicks, picks the wifi panel or the image by network state, and requests the collection
 * list. Server replies and UI signals arrive through EventBus subscriber methods. A list reply
 * refreshes size, dataSourceList and the adapter. An ICEPositionVO cancels one item, and the
 * cancel reply triggers a reload. onPause sends the current item order back through
 * modifyCollection.
 */
package com.galvevio.qlg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.cool.util.SpUtils;
import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.qlg.R;
import com.galvevio.qlg.adapter.CollectionAdapter2;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.event.FlagEvent;
import com.galvevio.qlg.event.ToggleEvent2;
import com.galvevio.qlg.view.DragGridView;
import com.galvevio.qlg.vo.CollectionVO;
import com.galvevio.qlg.vo.GetCollectionCancelVO;
import com.galvevio.qlg.vo.GetCollectionListVO;
import com.galvevio.qlg.vo.ICEPositionVO;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class VRIceBox2Activity extends CoolBaseActivity implements View.OnClickListener{

    private DragGridView mDragGridView;
    private ImageView img_back, img_help, img_edit, img_box;
    private LinearLayout linear_conent;
    private CollectionAdapter2 mDragAdapter;
    /**
     * Grid mode passed to the adapter through setDeleteMode: 0 is normal, 1 is delete. The edit
     * button toggles it; FlagEvent and an empty list reset it to 0.
     */
    int clickKey = 0;
    private TextView tv_refresh;
    private LinearLayout linear_wifi;
    /**
     * Item count from the last list reply; while it is 0 the edit button only shows a toast.
     */
    private int size = 0;
    /**
     * Last list from the server, null until the first reply; getList and the ICEPositionVO handler
     * index into it.
     */
    List<GetCollectionListVO.BodyEntity.CollectionListEntity> dataSourceList;
    /**
     * Limits the empty-fridge toast to the first empty list reply; a cancel reply clears it, so
     * emptying the fridge by deleting shows no toast.
     */
    private boolean isFirst = true;

    /**
     * 找View控件
     */
    public void findViews() {
        img_back = fbc(R.id.top_left_btn);
        img_help = fbc(R.id.top_right_help);
        img_edit = fbc(R.id.top_right_edit);
        img_box = fbc(R.id.id_img_box);
        img_back.setOnClickListener(this);
        img_help.setOnClickListener(this);
        img_edit.setOnClickListener(this);
        mDragGridView = this.fbc(R.id.dragGridView);
        linear_conent = fbc(R.id.id_linear_box);
        linear_wifi = fbc(R.id.id_linear_no_wifi);
        tv_refresh = this.fbc(R.id.id_tv_home_refresh);
        tv_refresh.setOnClickListener(this);


        // The adapter starts empty; items are set when the list reply event arrives.
        mDragAdapter = new CollectionAdapter2(this);
        mDragGridView.setAdapter(mDragAdapter);
        // 打开冰箱
        img_box.setOnClickListener(this);
        mDragGridView.setOnItemClickListener(new VRIceBox2ItemClickListener(this));


        // Either the no-wifi panel or the closed-fridge image is shown, never both; the list
        // request below is sent in either case.
        if (AppUtil.isNetworkAvailable(this)) {
            linear_wifi.setVisibility(View.GONE);
            img_box.setVisibility(View.VISIBLE);
        } else {
            linear_wifi.setVisibility(View.VISIBLE);
            img_box.setVisibility(View.GONE);
        }

        ApiRequests.getCollectionList(this);
    }

    /**
     * 传值
     *
     * @return
     */
    public List<CollectionVO> getList() {
        // Orderby is the 1-based index in dataSourceList, counted before items without a logo URL
        // are skipped. Example: items 0 and 2 have logos and item 1 has none, giving entries "1"
        // and "3".
        List<CollectionVO> list = new ArrayList<>();
        if (dataSourceList != null && dataSourceList.size() > 0) {
            for (int i = 0; i < dataSourceList.size(); i++) {
                if (!TextUtils.isEmpty(dataSourceList.get(i).getLogoUrl())) {
                    CollectionVO vo = new CollectionVO();
                    vo.setOrderby("" + (i + 1));
                    vo.setId(dataSourceList.get(i).getId());
                    list.add(vo);
                }
            }
        }

        return list;
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_right_help:
                startCoolWebViewActivity("冰箱使用说明", SpUtils.getString(this, "iceUrl"));
                break;
            case R.id.top_right_edit:
                // Editing is allowed only when the last reply reported items.
                if (size > 0) {
                    // Flips between normal and delete mode and swaps the edit icon;
                    // notifyDataSetChanged makes the cells redraw in the new mode.
                    if (clickKey == 0) {
                        clickKey = 1;
                        img_edit.setImageResource(R.mipmap.q_2_40);
                        mDragAdapter.setDeleteMode(clickKey);
                        mDragAdapter.notifyDataSetChanged();

                    } else {
                        clickKey = 0;
                        img_edit.setImageResource(R.mipmap.q_1_40);
                        mDragAdapter.setDeleteMode(clickKey);
                        mDragAdapter.notifyDataSetChanged();
                    }
                } else {
                    AppUtil.showToast(this, "冰箱里空空的，赶紧去备货吧");
                }
                break;
            case R.id.top_left_btn:
                finish();
                break;
            // Tapping the closed fridge reloads the list and replaces the image with the grid area
            // and the edit button.
            case R.id.id_img_box:
                ApiRequests.getCollectionList(this);
                img_box.setVisibility(View.GONE);
                linear_conent.setVisibility(View.VISIBLE);
                img_edit.setVisibility(View.VISIBLE);
                break;
            // Same network check as in findViews, and it also requests the list when the network
            // is up.
            case R.id.id_tv_home_refresh:
                if (AppUtil.isNetworkAvailable(this)) {
                    ApiRequests.getCollectionList(this);
                    linear_wifi.setVisibility(View.GONE);
                    img_box.setVisibility(View.VISIBLE);
                } else {
                    linear_wifi.setVisibility(View.VISIBLE);
                    img_box.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 生命周期管理
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is added to the App's activity list before its layout is set and its views
        // are found.
        App.getInstance().addActivity(this);
        setContentView(R.layout.activity_vrice_box2);
        findViews();
    }

    /**
     * 监听类
     *
     * @param event
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(ToggleEvent2 event) {
        // 网络是否已连接
        if (AppUtil.isNetworkAvailable(this)) {
            ApiRequests.getCollectionList(this);
            linear_wifi.setVisibility(View.GONE);
            img_box.setVisibility(View.VISIBLE);
        } else {
            linear_wifi.setVisibility(View.VISIBLE);
            img_box.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(FlagEvent event) {
        // Leaves delete mode and restores the edit icon before reloading the list.
        LogUtils.log("ice", "ice", "" + event.getFlag());
        clickKey = 0;
        img_edit.setImageResource(R.mipmap.q_1_40);
        mDragAdapter.setDeleteMode(clickKey);
        mDragAdapter.notifyDataSetChanged();
        ApiRequests.getCollectionList(this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(GetCollectionCancelVO.HeadEntity event) {
        // A cancel reply means an item was removed; clearing isFirst keeps a now-empty result from
        // showing the toast.
        isFirst = false;
        ApiRequests.getCollectionList(this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(final GetCollectionListVO.BodyEntity event) {
        // Size comes from the reply's own field, not from the list's length.
        size = event.getSize();
        dataSourceList = event.getCollectionList();
        mDragAdapter.setItems(dataSourceList);
        mDragAdapter.notifyDataSetChanged();
        // With nothing left, delete mode is forced off so the grid cannot stay in edit state with
        // no items.
        if (size == 0) {
            clickKey = 0;
            img_edit.setImageResource(R.mipmap.q_1_40);
            mDragAdapter.setDeleteMode(clickKey);
            mDragAdapter.notifyDataSetChanged();
            if (isFirst) {
                isFirst = false;
                AppUtil.showToast(this, "冰箱里空空的，赶紧去备货吧");
            }

        }
    }

    /**
     * 删除冰箱中收藏的单品商品
     *
     * @param event
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(ICEPositionVO event) {
        // The event's position indexes the list as last loaded, so it must match the grid the user
        // tapped.
        ApiRequests.cancelCollection(this, dataSourceList.get(event.getPosition()).getProductId());
    }

    /**
     * 生命周期管理方法
     */
    @Override
    protected void onPause() {
        // getList never returns null, so only the size test matters; the list is built twice here,
        // once for the test and once for the request.
        if (getList() != null && getList().size() > 0)
            ApiRequests.modifyCollection(this, getList());
        super.onPause();
    }
}
