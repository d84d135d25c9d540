/*
 * Lists the orders that await payment, page by page, and handles paying, cancelling and confirming
 * them. Each onCreateView asks for page 1. The GetMyOrderList2VO handler replaces the list on page
 * 1, appends on later pages and sets hasMore from the total page count. A GetToPayVO reply
 * launches the payment screen with the charge as JSON; onActivityResult reads the outcome,
 * requests the pay result and posts an OrderChangeVO.HeadEntity. A HeadEntity with code "0" resets
 * to page 1 and reloads.
 */
package com.galvevio.qlg.fragement;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.CommonBaseAdapter;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.cool.view.CoolListViewForScrollView;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.vo.GetMyOrderList2VO;
import com.galvevio.qlg.vo.GetToPayVO;
import com.galvevio.qlg.vo.OrderChangeVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class UnPayFragement extends Fragment {
    /**
     * Kept across onCreateView calls, so the views and the adapter are built once per fragment
     * instance.
     */
    private View contentView;

    private RecyclerView orderRecyclerView;
    /**
     * Null until the first non-empty page arrives; appendOrders then adopts the first list it
     * receives and adds later pages into that same list.
     */
    List<GetMyOrderList2VO.BodyEntity.PaginationEntity.RecordListEntity> orders;
    BaseRecyclerAdapter<GetMyOrderList2VO.BodyEntity.PaginationEntity.RecordListEntity> orderAdapter;
    CommonBaseAdapter<GetMyOrderList2VO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity> commonOrderAdapter;
    LinearLayoutManager orderLayoutManager;

    CoolListViewForScrollView scrollView;
    private TextView moneyText, confirmText;
    private LinearLayout noDataLayout;
    private RelativeLayout rootLayout;

    PopupWindow popupWindow;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_order_unpay, container, false);

            rootLayout = (RelativeLayout) contentView.findViewById(R.id.id_rel_order_unpay);
            noDataLayout = (LinearLayout) contentView.findViewById(R.id.id_linear_no_data_common);
            orderRecyclerView = (RecyclerView) contentView.findViewById(R.id.id_rcv_order_common);
            moneyText = (TextView) contentView.findViewById(R.id.id_tv_s_b_money);
            confirmText = (TextView) contentView.findViewById(R.id.id_tv_s_b_confirm);

            orderLayoutManager = new LinearLayoutManager(getActivity());
            orderRecyclerView.setLayoutManager(orderLayoutManager);


            confirmText.setOnClickListener(new PayMoneyClickListener(this));


            orderAdapter = new UnPayOrderAdapter(UnPayFragement.this, orders, getActivity(), R.layout.item_frg_all_order);
            orderRecyclerView.setAdapter(orderAdapter);

            // Scrolling is handled by UnPayScrollListener, which is given this fragment. In this
            // class lastVisibleItem is never written, and loadEnabled is only ever set to true.
            orderRecyclerView.setOnScrollListener(new UnPayScrollListener(this));

        }
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        // Requests page 1 every time the view is created, so that the answer replaces the list.
        currentPage = 1;
        ApiRequests.getPendingPaymentOrders(getActivity(), "" + currentPage);
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.log("ProductListFragement", "onDestroyView", "onDestroyView");
        EventBus.getDefault().unregister(this);
    }

    /**
     * type picks the question shown and is passed, together with itemOrderId, to
     * OrderMenuClickListener for the confirm button; the cancel button and the backdrop each get
     * their own listener.
     */
    public void showConfirmPopup(final int type, final int itemOrderId) {
        // 获取自定义布局文件.xml的视图
        View v2 = getActivity().getLayoutInflater().inflate(R.layout.pop_item_clear, null);
        LinearLayout parent = (LinearLayout) v2.findViewById(R.id.parent);
        TextView msg = (TextView) v2.findViewById(R.id.id_update_content);
        TextView id_update_ok = (TextView) v2.findViewById(R.id.id_update_ok);
        TextView id_update_cancel = (TextView) v2.findViewById(R.id.id_update_cancel);

        // Type 1 asks whether to cancel the order, 2 whether to confirm receipt, and 3 whether to
        // delete it; any other type leaves the text from the layout.
        switch (type) {
            case 1:
                msg.setText("确定取消订单吗?");
                break;
            case 2:
                msg.setText("确认收货吗?");
                break;
            case 3:
                msg.setText("确定删除订单吗");
                break;
        }
        id_update_ok.setOnClickListener(new OrderMenuClickListener(this, type, itemOrderId));

        id_update_cancel.setOnClickListener(new UnPayDismissListener(this));

        parent.setOnClickListener(new UnPayDismissSecondListener(this));
        //可设置宽度等于屏幕
        popupWindow = new PopupWindow(v2, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        //自定义view添加触摸事件
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
    }

    int lastVisibleItem = 0;
    boolean loadEnabled = true;


    @Subscribe
    public void onEventMainThread(GetMyOrderList2VO.BodyEntity entity) {
        // Every list reply re-enables loading, whether or not it brought any records.
        loadEnabled = true;
        // On page 1 the old rows are dropped first, so appendOrders starts a fresh list instead of
        // adding to stale orders.
        if (currentPage == 1) {
            orders = null;
            orderAdapter.setData(orders);
            orderAdapter.notifyChanged();
        }

        // For example, page 2 of 3 gives hasMore true, while page 3 of 3, or any page past it,
        // gives false.
        if (currentPage < entity.getPagination().getTotalPage()) {
            hasMore = true;
        } else {
            hasMore = false;
        }
        if (entity.getPagination().getRecordList() != null && entity.getPagination().getRecordList().size() > 0) {
            appendOrders(entity.getPagination().getRecordList());
            noDataLayout.setVisibility(View.GONE);
        } else {
            // An empty first page shows the no-data view; an empty later page keeps the rows
            // already loaded and hides that view.
            if (currentPage == 1) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Id of the order being paid, taken from the GetToPayVO reply so that onActivityResult can
     * request its pay result.
     */
    private String orderId = "";


    @Subscribe
    public void onEventMainThread(GetToPayVO.BodyEntity msg) {
        loadEnabled = true;
        orderId = msg.getOrder().getId();
        Gson gson = new Gson();
        // Both channels start the same component in this app's package, with the charge JSON under
        // the same extra key and request code 1, which onActivityResult checks. Any other channel
        // starts nothing.
        if (msg.getCharge().getChannel().equalsIgnoreCase("alipay")) {
            String charge = gson.toJson(msg.getCharge());
            int PAYPAL_REQUEST_CODE = 1;
            Intent intent = new Intent();
            String packageName = getActivity().getPackageName();
            ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
            intent.setComponent(componentName);
            intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
            System.out.println("charge=" + charge);
            startActivityForResult(intent, PAYPAL_REQUEST_CODE);
        } else if (msg.getCharge().getChannel().equalsIgnoreCase("wx")) {
            String charge = gson.toJson(msg.getCharge());
            int PAYPAL_REQUEST_CODE = 1;
            Intent intent = new Intent();
            String packageName = getActivity().getPackageName();
            ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
            intent.setComponent(componentName);
            intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
            System.out.println("charge=" + charge);
            startActivityForResult(intent, PAYPAL_REQUEST_CODE);
        }
    }


    /**
     * Page last requested. It is reset to 1 by onCreateView and by a HeadEntity with code "0", and
     * compared with the total page count on each list reply.
     */
    int currentPage = 1;
    boolean hasMore = false;

    int selectedIndex = 0;

    @Subscribe
    public void onEventMainThread(OrderChangeVO.HeadEntity msg) {
        loadEnabled = true;
        // Only code "0" reloads; any other code only re-enables loading.
        if (msg.getCode().equalsIgnoreCase("0")) {
            currentPage = 1;
            orders = null;
            orderAdapter.setData(orders);
            orderAdapter.notifyChanged();

            ApiRequests.getPendingPaymentOrders(getActivity(), "" + currentPage);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (requestCode == 1) {
            // Only request code 1 returning RESULT_OK is handled; any other return does nothing
            // here.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * "success" - payment succeed
                 * "fail"    - payment failed
                 * "cancel"  - user canceld
                 * "invalid" - payment plugin not installed
                 */
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 错误信息
                System.out.println("支付失败:" + errorMsg + "--" + extraMsg);
                // success, fail and cancel all request the pay result for orderId and post an
                // OrderChangeVO.HeadEntity, which this class's handler and ProductListFragement's
                // handler receive while registered. The three cases differ only in the toast. Any
                // other result only shows a toast.
                if (result.equals("success")) {
                    ApiRequests.getPayResult(getActivity(), orderId);
                    EventBus.getDefault().post(new OrderChangeVO.HeadEntity());
                    AppUtil.showToast(getActivity(), "支付成功");
                } else if (result.equals("fail")) {
                    ApiRequests.getPayResult(getActivity(), orderId);
                    EventBus.getDefault().post(new OrderChangeVO.HeadEntity());
                    AppUtil.showToast(getActivity(), "支付失败");
                } else if (result.equals("cancel")) {
                    ApiRequests.getPayResult(getActivity(), orderId);
                    EventBus.getDefault().post(new OrderChangeVO.HeadEntity());
                    AppUtil.showToast(getActivity(), "取消支付");
                } else {
                    AppUtil.showToast(getActivity(), "未安装app");
                }
            }
        }
    }

    /**
     * Adds to the current list in order, or adopts the passed list when there is none. For
     * example, a 10-record first page followed by a 5-record second page leaves 15 rows. The list
     * passed for a later page is only read.
     */
    public void appendOrders(List<GetMyOrderList2VO.BodyEntity.PaginationEntity.RecordListEntity> orders) {
        if (this.orders != null) {
            for (int i = 0; i < orders.size(); i++) {
                this.orders.add(orders.get(i));
            }
        } else {
            this.orders = orders;
        }
        orderAdapter.setData(this.orders);
        orderAdapter.notifyChanged();
    }


}
