/*
 * The shopping cart screen loads cart info and the cart list through ApiRequests and receives each
 * result as an EventBus event. Cart info sets the address, the default delivery slot and the
 * minimum order amount. The cart list drives the total. The confirm button is green and clickable
 * only when the total reaches the minimum. A popup with two wheels lets the user pick a delivery
 * day and slot. It rewrites receiveData, timeId and endTime, and receiveData and timeId are sent
 * with the order confirm request. A successful confirm opens the payment screen with the new order
 * id. The cart list is cleared and reloaded on every resume.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.SpUtils;
import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.qlg.R;
import com.galvevio.qlg.adapter.ShoppingCartAdapter;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.event.CartListEvent;
import com.galvevio.qlg.event.EnableEvent;
import com.galvevio.qlg.event.FlagChangeEvent;
import com.galvevio.qlg.event.ToggleEvent;
import com.galvevio.cool.view.CoolListViewForScrollView;
import com.galvevio.qlg.view.wheel.OnWheelChangedListener;
import com.galvevio.qlg.view.wheel.WheelView;
import com.galvevio.qlg.view.wheel.adapter.ArrayWheelAdapter;
import com.galvevio.qlg.vo.GetOrderConfirmVO;
import com.galvevio.qlg.vo.GetReceiveScheduleListVO;
import com.galvevio.qlg.vo.GetShoppingCartListInfoVO;
import com.galvevio.qlg.vo.GetShoppingCartListVO;
import com.galvevio.qlg.vo.OrderChangeVO;
import com.galvevio.qlg.vo.SetGetOrderConfirmVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车的界面
 */
public class StoreBoxActivity extends CoolBaseActivity implements View.OnClickListener, OnWheelChangedListener {
    private CoolListViewForScrollView listViewForScrollView;
    private ShoppingCartAdapter mAdapter;
    private List<GetShoppingCartListVO.BodyEntity.CartListEntity> mDatas;
    private TextView tv_tips, tv_tips_details, tv_confirm, tv_more;
    /**
     * Public and static, so it keeps the last below-minimum result across instances.
     * getAllTotalAmout sets it whenever minA is non-empty.
     */
    public static boolean storeError = false;
    /**
     * Minimum order amount as text, replaced by cart info. The total is compared against it.
     */
    private String minA = "0";
    private TextView tv_ok, tv_cancel, tv_name, tv_address, tv_money;
    PopupWindow pop;
    private RelativeLayout linearLayout;
    private WheelView mw_day, mw_time;
    private EditText et_info;
    private LinearLayout tv_select_time, linear_addr;
    /**
     * Delivery days, each with its own slot list. The wheels index into it by position, so it must
     * be loaded before either wheel changes.
     */
    private List<GetReceiveScheduleListVO.BodyEntity.ListEntity> timeLists;
    /**
     * receiveData, timeId and endTime start from the cart info's default period and are
     * overwritten by wheel changes.
     */
    private String receiveData = "";
    private String[] mDays, mTimes;
    private String timeId = "";
    String mCurrentDay = "", mCurrentTime = "";
    TextView tv_time;
    private String endTime = "";
    private List<SetGetOrderConfirmVO.ListEntity> shoppingCartList;


    private void initPopForTime() {

        // The popup and its wheels are built anew on each tap. The wheels stay empty until the
        // schedule list event fills them.
        View view = getLayoutInflater().inflate(R.layout.popitem_s_b_select_time, null);
        mw_day = (WheelView) view.findViewById(R.id.id_day);
        mw_time = (WheelView) view.findViewById(R.id.id_time);
        tv_ok = fvbc(view, R.id.id_iv_pop_confirm);
        tv_cancel = fvbc(view, R.id.id_iv_pop_cancel);

        mw_day.addChangingListener(this);
        mw_time.addChangingListener(this);

        ApiRequests.getReceiveScheduleList(this);

        tv_ok.setOnClickListener(new TimeSelectClickListener(StoreBoxActivity.this));
        tv_cancel.setOnClickListener(new StoreBoxDismissListener(StoreBoxActivity.this));
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup takes key input, so back goes to it while it is shown.
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(linearLayout, Gravity.BOTTOM, 0, 0);
    }

    public void findViews() {
        setmTopTitle("购物车");
        tv_name = fbc(R.id.id_tv_s_b_name);
        tv_address = fbc(R.id.id_tv_s_b_address);

        tv_time = fbc(R.id.id_tv_s_b_time);
        tv_select_time = fbc(R.id.id_linear_select_time);
        tv_tips = fbc(R.id.id_tv_s_b_time_tips);
        tv_tips_details = fbc(R.id.id_tv_s_b_time_tips_details);
        tv_money = fbc(R.id.id_tv_s_b_money);
        tv_confirm = fbc(R.id.id_tv_s_b_confirm);
        tv_more = fbc(R.id.id_tv_s_b_more);
        et_info = fbc(R.id.id_et_s_b_info);
        listViewForScrollView = fbc(R.id.id_lv_s_b);
        linear_addr = fbc(R.id.id_linear_s_b_addr);
        linearLayout = fbc(R.id.id_rel_s_b);

        linear_addr.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_select_time.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        mAdapter = new ShoppingCartAdapter(this);
        listViewForScrollView.setAdapter(mAdapter);
        ApiRequests.getShoppingCartListInfo(this);
    }

    /**
     * 计算总金额
     */
    public void getAllTotalAmout() {
        // Only items whose stock count is above zero add quantity times price to the total.
        // Example: two 3.5 items in stock plus one 4 item with stock 0 give 7.0. With minA "10",
        // storeError becomes true and the shortfall 10 − 7 = 3 is shown.
        if (mDatas != null && mDatas.size() > 0) {
            double total = 0.00;
            for (int i = 0; i < mDatas.size(); i++) {
                if (Integer.valueOf(mDatas.get(i).getStorageNum()) > 0)
                    total = AppUtil.add(total, AppUtil.multiply(Double.valueOf(mDatas.get(i).getQuantity()), Double.valueOf(mDatas.get(i).getPrice())));
            }
            tv_money.setText("共￥" + total);
            // With an empty minA the comparison is skipped and storeError keeps its previous
            // value.
            if (!TextUtils.isEmpty(minA)) {
                if (total < Double.valueOf(minA)) {
                    storeError = true;
                    tv_more.setVisibility(View.VISIBLE);
                    tv_more.setText("还差" + AppUtil.sub(Double.valueOf(minA), total) + "元");
                } else {
                    storeError = false;
                    tv_more.setVisibility(View.GONE);
                }
            }
            if (storeError) {
                tv_confirm.setBackgroundColor(getResources().getColor(R.color.gray));
                tv_confirm.setClickable(false);
            } else {
                tv_confirm.setBackgroundColor(getResources().getColor(R.color.green));
                tv_confirm.setClickable(true);
            }
        } else {
            tv_confirm.setBackgroundColor(getResources().getColor(R.color.gray));
            tv_confirm.setClickable(false);
            tv_money.setText("共￥0.00");
            tv_more.setVisibility(View.VISIBLE);
            tv_more.setText("还差" + minA + "元");
        }
    }

    /**
     * 获取可用的购物车条目
     */
    public List<SetGetOrderConfirmVO.ListEntity> getShoppingCartList() {
        // Only entries marked "Y" (any case) whose stock text is not "0" go to the order. Each is
        // reduced to its id and type. mDatas must be non-null, which the confirm handler checks.
        shoppingCartList = new ArrayList<SetGetOrderConfirmVO.ListEntity>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getEnabled().equalsIgnoreCase("Y")
                    && !mDatas.get(i).getStorageNum().equalsIgnoreCase("0")) {
                SetGetOrderConfirmVO.ListEntity listEntity = new SetGetOrderConfirmVO.ListEntity();
                listEntity.setId(mDatas.get(i).getId());
                listEntity.setType(mDatas.get(i).getType());
                shoppingCartList.add(listEntity);
            }
        }
        return shoppingCartList;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mw_day) {
            // A day change refills the time wheel for that day and resets the slot to its first
            // entry.
            mCurrentDay = mDays[mw_day.getCurrentItem()];

            setTimeDatas(timeLists.get(mw_day.getCurrentItem()).getList());
            receiveData = timeLists.get(mw_day.getCurrentItem()).getDate();
            // setTimeDatas writes endTime from the first day's list, so this line must follow it
            // to take the chosen day's first slot instead.
            endTime = timeLists.get(mw_day.getCurrentItem()).getList().get(0).getEndTime();
            timeId = timeLists.get(mw_day.getCurrentItem()).getList().get(0).getId();

        } else if (wheel == mw_time) {
            mCurrentTime = mTimes[mw_time.getCurrentItem()];
            // A slot change reads from the day currently selected on the day wheel.
            timeId = timeLists.get(mw_day.getCurrentItem()).getList().get(mw_time.getCurrentItem()).getId();
            endTime = timeLists.get(mw_day.getCurrentItem()).getList().get(mw_time.getCurrentItem()).getEndTime();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_linear_select_time:
                // Each tap builds a new popup and requests the schedule again.
                initPopForTime();
                break;
            case R.id.id_linear_s_b_addr:
                startActivity(new Intent(this, AddressListActivity.class).putExtra("box", "box"));
                overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
                break;
            case R.id.id_tv_s_b_more:
                startActivity(new Intent(this, GoBuyMoreActivity.class));
                break;
            case R.id.id_tv_s_b_confirm:
                // tv_address has text only while cart info carries an address, so an empty field
                // blocks the order. Until the cart list has arrived, the tap does nothing.
                if (TextUtils.isEmpty(tv_address.getText().toString())) {
                    AppUtil.showToast(this, "您需要补充完整地址哦");
                } else if (mDatas != null) {
                    ApiRequests.getOrderConfirm(this, et_info.getText().toString(), receiveData, timeId, getShoppingCartList());
                }
                break;
        }
    }


    @Override
    protected void onClickLeft(View v) {
        // The back button and the left title button both return to MainActivity with "from" set to
        // "yes" and clear the activities above it.
        startActivity(new Intent(this, MainActivity.class).putExtra("from", "yes").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_store_box);
        App.getInstance().addActivity(this);
        findViews();
    }

    @Override
    protected void onDestroy() {
        // Posts an empty OrderChangeVO header, so subscribers of that type learn the cart screen
        // is closing.
        EventBus.getDefault().post(new OrderChangeVO.HeadEntity());
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(EnableEvent event) {
        // The list is cleared before reloading, so stale rows are not shown while the request
        // runs.
        mDatas = null;
        mAdapter.setCartList(mDatas);
        mAdapter.notifyDataSetChanged();
        ApiRequests.getShoppingCartList(this);
    }

    @Subscribe
    public void onEventMainThread(ToggleEvent event) {
        // Only a true flag reloads cart info.
        if (event.getEnabled()) {
            ApiRequests.getShoppingCartListInfo(this);
        }
    }

    /**
     * 监听返回键，返回主页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            startActivity(new Intent(this, MainActivity.class).putExtra("from", "yes").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Subscribe
    public void onEventMainThread(CartListEvent event) {
        if (mDatas != null) ;
        // The list is replaced without refreshing the adapter, and only the total and the button
        // state are recomputed.
        mDatas = event.getCartList();
        System.out.println("mDatas=" + mDatas.size());
        getAllTotalAmout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume starts from an empty list and refetches it, so returning from the address
        // or buy-more screens shows the current cart.
        mDatas = null;
        mAdapter.setCartList(mDatas);
        mAdapter.notifyDataSetChanged();
        ApiRequests.getShoppingCartList(this);

    }

    @Subscribe
    public void onEventMainThread(GetShoppingCartListVO.BodyEntity event) {
        // An empty or missing list drops to the empty branch of getAllTotalAmout, which already
        // grays the button.
        if (event.getCartList() != null && event.getCartList().size() > 0) {
            setmDatas(event.getCartList());
            getAllTotalAmout();

        } else {
            mDatas = null;
            mAdapter.notifyDataSetChanged();
            getAllTotalAmout();
            tv_confirm.setBackgroundColor(getResources().getColor(R.color.gray));
            tv_confirm.setClickable(false);
        }
    }

    public void setmDatas(List<GetShoppingCartListVO.BodyEntity.CartListEntity> mDatas) {
        this.mDatas = mDatas;
        mAdapter.setCartList(this.mDatas);
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventMainThread(FlagChangeEvent event) {
        // A true flag, as posted by StoreActivity when an agent is found, reloads cart info.
        if (event.getFlag()) {
            ApiRequests.getShoppingCartListInfo(this);
        }
    }

    @Subscribe
    public void onEventMainThread(GetReceiveScheduleListVO.BodyEntity event) {
        // An empty schedule leaves the wheels and timeLists unchanged.
        if (event.getList() != null && event.getList().size() > 0) {
            timeLists = event.getList();
            setDayDatas(timeLists);
        }
    }

    @Subscribe
    public void onEventMainThread(GetOrderConfirmVO.HeadEntity event) {//清空后请求
        // Code "300004" clears the list and refetches it. Any other code is ignored here.
        if (event.getCode().equalsIgnoreCase("300004")) {
            mDatas = null;
            mAdapter.setCartList(mDatas);
            mAdapter.notifyDataSetChanged();
            ApiRequests.getShoppingCartList(this);
        }

    }

    @Subscribe
    public void onEventMainThread(GetOrderConfirmVO.BodyEntity event) {
        // The note field is cleared once the order exists, and the payment screen gets the
        // returned order id.
        et_info.setText("");
        startActivity(new Intent(this, PayMoneyActivity.class).putExtra("id", event.getId()));
        overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }

    @Subscribe
    public void onEventMainThread(GetShoppingCartListInfoVO.BodyEntity event) {
        tv_tips_details.setText(event.getDesc());
        // A new minimum can change whether the cart qualifies, which is why the total is
        // recomputed at the end.
        minA = event.getPermitSendPrice();
        // The default period supplies the order's date and slot id until the user picks a slot in
        // the popup.
        endTime = event.getPeroid().getEndTime();
        timeId = event.getPeroid().getId();
        receiveData = event.getPeroid().getDate();
        tv_time.setText(event.getPeroid().getContent());
        if (event.getAddress() != null) {
            GetShoppingCartListInfoVO.BodyEntity.AddressEntity addressEntity = event.getAddress();
            // "M" in any case gets the 先生 title, and every other value gets 女士.
            if (addressEntity.getSex().equalsIgnoreCase("M")) {
                tv_name.setText(addressEntity.getConsignee() + " 先生     " + addressEntity.getMobile());
            } else {
                tv_name.setText(addressEntity.getConsignee() + " 女士     " + addressEntity.getMobile());
            }
            tv_address.setVisibility(View.VISIBLE);
            // The chosen address id is stored in SpUtils for use elsewhere in the app.
            SpUtils.putString(this, "addressId", addressEntity.getId());
            tv_address.setText(addressEntity.getDistrict() + "  " + addressEntity.getCommunityName() + "  " + addressEntity.getAddress());
        } else {
            tv_name.setText("示例商城需要您的详细地址，请点击添加");
            // An empty address text is what makes the confirm handler refuse the order.
            tv_address.setText("");
            tv_address.setVisibility(View.GONE);
        }
        getAllTotalAmout();

    }

    /**
     * The list must be non-empty. The day wheel shows two rows and starts on the first day, whose
     * slots fill the time wheel.
     */
    public void setDayDatas(List<GetReceiveScheduleListVO.BodyEntity.ListEntity> listEntities) {
        mDays = new String[listEntities.size()];
        for (int i = 0; i < listEntities.size(); i++) {
            mDays[i] = listEntities.get(i).getText();
        }
        mCurrentDay = listEntities.get(0).getText();
        receiveData = timeLists.get(0).getDate();
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this);
        adapter.setItems(mDays);
        mw_day.setViewAdapter(adapter);
        mw_day.setCurrentItem(0);
        mw_day.setVisibleItems(2);
        setTimeDatas(listEntities.get(0).getList());
    }

    /**
     * The list must be non-empty. The time wheel shows five rows and is reset to the first slot,
     * whose content becomes mCurrentTime.
     */
    public void setTimeDatas(List<GetReceiveScheduleListVO.BodyEntity.ListEntity.List2Entity> list2Entities) {
        mTimes = new String[list2Entities.size()];
        for (int i = 0; i < list2Entities.size(); i++) {
            mTimes[i] = list2Entities.get(i).getContent();
        }
        mCurrentTime = list2Entities.get(0).getContent();
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this);
        adapter.setItems(mTimes);
        mw_time.setViewAdapter(adapter);
        mw_time.setCurrentItem(0);
        mw_time.setVisibleItems(5);
        endTime = timeLists.get(0).getList().get(0).getEndTime();
    }

}
