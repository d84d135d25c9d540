/*
 * Shows the user's collected items ("fridge") in a draggable grid inside the base title-bar
 * layout. The left title button opens help and the right one toggles delete mode. onCreate
 * inflates the content and calls findViews, which wires separate listener classes, picks the wifi
 * panel or the fridge image, and requests the collection list. Replies arrive through EventBus
 * subscriber methods that update size, dataSourceList and the adapter. onPause sends the item
 * order back. A back press is caught, and a second one within two seconds exits the app.
 */
package com.galvevio.qlg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.cool.util.SpUtils;
import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.qlg.R;
import com.galvevio.qlg.adapter.CollectionAdapter;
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

@SuppressWarnings("all")
public class VRIceBoxActivity extends CoolBaseActivity {

    DragGridView mDragGridView;
    LinearLayout linear_wifi;
    private CollectionAdapter mDragAdapter;
    int clickKey = 0;
    private TextView tv_refresh;
    ImageView img_box;
    private int size = 0;
    List<GetCollectionListVO.BodyEntity.CollectionListEntity> dataSourceList;
    private boolean isFirst = true;
    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    private long exitTime = 0L;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean dispatch = false;
        // Only back key-down is handled here. Back key-up and all other keys go to the base class.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 ms
            // differs by 1500, which is not over 2000, so the App exits and this screen finishes.
            if (System.currentTimeMillis() - exitTime > 2000) {
                AppUtil.showToast(this, "再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                App.getInstance().exit();
                finish();
            }
            // Returning true consumes the key-down, so the base class never sees this back press.
            dispatch = true;
        } else {
            dispatch = super.dispatchKeyEvent(event);
        }
        return dispatch;
    }

    /**
     * 控件初始化
     */
    public void findViews() {
        // Title bar set through base-class helpers: the left button shows the help icon and the
        // right text starts as "编辑" for edit mode.
        setmTopTitle("我的冰箱");
        setmTopLeftVisible(1);
        setmTopLeftImage(R.mipmap.ice_help);
        setmTopRight("编辑");
        setmTopRightVisible(View.VISIBLE);

        img_box = fbc(R.id.id_img_box);
        mDragGridView = this.fbc(R.id.dragGridView);
        linear_wifi = fbc(R.id.id_linear_no_wifi);
        tv_refresh = this.fbc(R.id.id_tv_home_refresh);
        // Refresh, fridge-open and grid item taps go to separate listener classes that receive
        // this activity.
        tv_refresh.setOnClickListener(new WifiCheckClickListener(this));

        mDragAdapter = new CollectionAdapter(this);
        mDragGridView.setAdapter(mDragAdapter);
        // 打开冰箱
        img_box.setOnClickListener(new VRIceBoxOpenClickListener(this));
        mDragGridView.setOnItemClickListener(new VRIceBoxItemClickListener(this));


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
        // Same ordering as VRIceBox2Activity: 1-based positions over the whole list, skipping
        // items with no logo URL, so numbers can have gaps.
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
     * 打开冰箱使用说明
     *
     * @param v
     */
    @Override
    protected void onClickLeft(View v) {
        // The help page URL is read from SpUtils under the key "iceUrl".
        startCoolWebViewActivity("冰箱使用说明", SpUtils.getString(this, "iceUrl"));
        super.onClickLeft(v);
    }

    /**
     * 编辑事件
     *
     * @param v
     */
    @Override
    protected void onClickRight(View v) {
        super.onClickRight(v);
        // The right button text switches between "完成" and "编辑" to match delete mode 1 and 0.
        if (size > 0) {
            if (clickKey == 0) {
                clickKey = 1;
                setmTopRight("完成");
                mDragAdapter.setDeleteMode(clickKey);
                mDragAdapter.notifyDataSetChanged();

            } else {
                clickKey = 0;
                setmTopRight("编辑");
                mDragAdapter.setDeleteMode(clickKey);
                mDragAdapter.notifyDataSetChanged();
            }
        } else {
            AppUtil.showToast(this, "冰箱里空空的，赶紧去备货吧");
        }
    }

    /**
     * 生命周期管理
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is added to the App's activity list before the content layout and views are
        // set up.
        App.getInstance().addActivity(this);
        setContentLayout(R.layout.activity_vrice_box);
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
        LogUtils.log("ice", "ice", "" + event.getFlag());
        // Leaves delete mode and restores the "编辑" text before reloading the list.
        clickKey = 0;
        setmTopRight("编辑");
        mDragAdapter.setDeleteMode(clickKey);
        mDragAdapter.notifyDataSetChanged();
        ApiRequests.getCollectionList(this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(GetCollectionCancelVO.HeadEntity event) {
        // Clearing isFirst after a cancel keeps an empty result from showing the empty-fridge
        // toast.
        isFirst = false;
        ApiRequests.getCollectionList(this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(final GetCollectionListVO.BodyEntity event) {
        // Size is taken from the reply field and drives whether editing is allowed.
        size = event.getSize();
        dataSourceList = event.getCollectionList();
        mDragAdapter.setItems(dataSourceList);
        mDragAdapter.notifyDataSetChanged();
        // An empty fridge forces delete mode off and shows the toast only on the first empty
        // reply.
        if (size == 0) {
            clickKey = 0;
            setmTopRight("编辑");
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
        // The event position indexes the list as last loaded and must match the grid the user
        // tapped.
        ApiRequests.cancelCollection(this, dataSourceList.get(event.getPosition()).getProductId());
    }

    /**
     * 生命周期管理方法
     */
    @Override
    protected void onPause() {
        // The order is sent only when at least one item has a logo URL; getList is built once for
        // the test and again for the request.
        if (getList() != null && getList().size() > 0)
            ApiRequests.modifyCollection(this, getList());
        super.onPause();
    }
}
