/*
 * Shows the orders returned by getMyOrderList in a RecyclerView, page by page, and runs order
 * actions and payment around that list. Every server answer arrives as an EventBus event:
 * onCreateView registers and asks for page 1, GetMyOrderListVO.BodyEntity answers replace the list
 * when page is 1 and extend it otherwise, and a true SelectEvent or an OrderChangeVO.HeadEntity
 * with code "0" restarts from page 1. A GetToPayVO.BodyEntity answer launches the payment screen,
 * and its result in onActivityResult asks for the pay result of the saved orderId and posts an
 * OrderChangeVO.HeadEntity. Registration lasts from onCreateView until onDestroyView.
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
import android.view.WindowManager;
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
import com.galvevio.qlg.event.SelectEvent;
import com.galvevio.qlg.vo.GetMyOrderListVO;
import com.galvevio.qlg.vo.GetToPayVO;
import com.galvevio.qlg.vo.OrderChangeVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class AllOrderFragement extends Fragment {

    private View rootView;
    private RecyclerView recyclerView;
    /**
     * Built once with the orders list as it is at first inflation, which may be null; later
     * changes reach it only through setData and notifyDataChanged.
     */
    BaseRecyclerAdapter<GetMyOrderListVO.BodyEntity.PaginationEntity.RecordListEntity> adapter;

    /**
     * Shared list of loaded orders; null means nothing is kept yet, and every restart from page 1
     * sets it back to null before the new answer is appended.
     */
    List<GetMyOrderListVO.BodyEntity.PaginationEntity.RecordListEntity> orders;
    LinearLayoutManager layoutManager;
    CoolListViewForScrollView listView;
    CommonBaseAdapter<GetMyOrderListVO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity> commonOrderAdapter;
    private LinearLayout noDataView;

    private RelativeLayout rootLayout;
    PopupWindow popupWindow;
    int lastVisibleItem=0;
    /**
     * The page that the next GetMyOrderListVO.BodyEntity answer is taken to belong to; the list
     * handler reads it but does not change it.
     */
    int page = 1;
    /**
     * True while page is below the total page count of the latest answer, for example page 1 of 3
     * gives true and page 3 of 3 gives false.
     */
    boolean hasMore = false;

    int selectedIndex = 0;

    boolean needReload = true;
    /**
     * Id of the order last sent to payment, kept so that onActivityResult can ask for that order's
     * pay result.
     */
    private String orderId="";

    /**
     * Builds a fresh full-screen confirmation popup on each call and stores it in popupWindow.
     * Action 1 asks to cancel, 2 to confirm receipt and 3 to delete; any other value leaves the
     * layout's own text. The OK listener receives both action and position, so the chosen
     * operation and its row travel with the click.
     */
    public void showOperationPopup(final int action, final int position) {
        // 订单操作的确认弹窗，居中显示
        View contentView = getActivity().getLayoutInflater().inflate(
                R.layout.pop_item_clear, null);
        LinearLayout parent=(LinearLayout)contentView.findViewById(R.id.parent);
        TextView tv_update_content=(TextView)contentView.findViewById(R.id.id_update_content);
        TextView tv_update_ok=(TextView)contentView.findViewById(R.id.id_update_ok);
        TextView tv_update_cancel=(TextView)contentView.findViewById(R.id.id_update_cancel);
        switch (action){
            case 1:tv_update_content.setText("确定取消订单吗?");
                break;
            case 2:tv_update_content.setText("确认收货吗?");
                break;
            case 3:tv_update_content.setText("确定删除订单吗");
                break;
        }

        tv_update_ok.setOnClickListener(new AllOrderDialogClickListener(this,action,position));
        tv_update_cancel.setOnClickListener(new AllOrderDismissClickListener(this));
        // The outer parent fills the whole screen, so taps around the dialog box reach this
        // listener.
        parent.setOnClickListener(new AllOrderDismissAltClickListener(this));

        popupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT,  WindowManager.LayoutParams.MATCH_PARENT);
        // 需要设置一下此参数，点击外边可消失
        popupWindow.setFocusable(true);
        // 透明背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new AllOrderDismissAltClickListener(this));
        // rootLayout is set only in onCreateView, so the popup can be shown only after the view
        // exists.
        popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);

    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is inflated and wired once per fragment instance; later calls reuse rootView
        // and its adapter, which still hold the orders already loaded.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order_common, container, false);
            rootLayout=(RelativeLayout)rootView.findViewById(R.id.id_rel_order);
            noDataView=(LinearLayout)rootView.findViewById(R.id.id_linear_no_data_common);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.id_rcv_order_common);
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            adapter = new AllOrderAdapter(this, orders, getActivity(), R.layout.item_frg_all_order);
            recyclerView.setAdapter(adapter);

            recyclerView.setOnScrollListener(new AllOrderScrollListener(this));

        }

        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        // Requests page 1 again, so that the answer replaces the kept list. The result comes back
        // as a GetMyOrderListVO.BodyEntity event.
        page = 1;
        ApiRequests.getMyOrderList(getActivity(),"",""+page);

        //需要下面的代码，否则会报已有parent错误
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // The cached rootView can still be attached to its previous container, and adding a view
        // that already has a parent throws IllegalStateException.
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }


    /**
     * 添加网络请求返回的数据
     * @param orders
     */
    public void appendOrders(List<GetMyOrderListVO.BodyEntity.PaginationEntity.RecordListEntity> orders) {
        // With a kept list the new items are added to it in place, so 10 kept plus 10 received
        // gives 20; otherwise the received list itself becomes the kept list and grows with later
        // appends.
        if (this.orders != null) {
            for (int i=0;i<orders.size();i++){
                this.orders.add(orders.get(i));
            }
        } else {
            this.orders = orders;
        }
        // The adapter gets the same list reference each time and is then told to redraw.
        adapter.setData(this.orders);
        adapter.notifyDataChanged();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (requestCode == 1) {
            // Only request code 1, the one used to start payment, together with RESULT_OK reaches
            // this branch; all other results are ignored.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
            /* 处理返回值
             * "success" - payment succeed
             * "fail"    - payment failed
             * "cancel"  - user canceled
             * 其他      - payment app not installed
             */
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 附加信息
                // success, fail and cancel each ask the server for the pay result of orderId and
                // post an OrderChangeVO.HeadEntity, and only their toasts differ; any other value
                // just shows the not-installed toast.
                if(result.equals("success")){
                    // 支付成功后，继续其他逻辑操作


                    ApiRequests.getPayResult(getActivity(),orderId);
                    EventBus.getDefault().post(new OrderChangeVO.HeadEntity());

                    AppUtil.showToast(getActivity(), "支付成功");
                }else if(result.equals("fail")){
                    ApiRequests.getPayResult(getActivity(),orderId);
                    EventBus.getDefault().post(new OrderChangeVO.HeadEntity());

                    AppUtil.showToast(getActivity(), "支付失败");

                }else if(result.equals("cancel")){
                    ApiRequests.getPayResult(getActivity(),orderId);
                    EventBus.getDefault().post(new OrderChangeVO.HeadEntity());

                    AppUtil.showToast(getActivity(), "取消支付");
                }else{
                    AppUtil.showToast(getActivity(), "未安装app");
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        LogUtils.log("ProductListFragement","onDestroyView","onDestroyView");

        // Ends the registration made in onCreateView, so events stop reaching a fragment whose
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(SelectEvent event) {
        needReload = true;
        // Only a true selection restarts the list; a false one leaves page and orders as they are.
        if (event.getSelected()) {
            page = 1;
            orders = null;
            needReload = true;
            ApiRequests.getMyOrderList(getActivity(),"",""+page);
        }

    }
    @Subscribe
    public void onEventMainThread(GetMyOrderListVO.BodyEntity entity) {
        needReload = true;
        // On page 1 the list and adapter are emptied first, so the answer replaces what was shown
        // instead of extending it.
        if (page == 1) {
            orders = null;
            adapter.setData(orders);
            adapter.notifyDataChanged();
        }
        if (page < entity.getPagination().getTotalPage()) {
            hasMore = true;
        } else {
            hasMore = false;
        }
        // A non-empty page is appended and hides the no-data view; an empty page shows that view
        // only on page 1, so an empty later page leaves the existing rows visible.
        if(entity.getPagination().getRecordList()!=null&&entity.getPagination().getRecordList().size()>0){
            appendOrders(entity.getPagination().getRecordList());
            //有数据，隐藏无数据提示
            noDataView.setVisibility(View.GONE);
        }
        else{
            if(page==1){
                noDataView.setVisibility(View.VISIBLE);
            }else{
                noDataView.setVisibility(View.GONE);
            }

        }


    }
    @Subscribe
    public void onEventMainThread(GetToPayVO.BodyEntity entity) {


        needReload = true;
        // Saved before payment starts, because the result callback has only this field to tell
        // which order was paid.
        orderId=entity.getOrder().getId();
        String charge= new Gson().toJson(entity.getCharge());

        Intent intent = new Intent();

        String packageName = getActivity().getPackageName();
        // The payment screen is addressed by an explicit component inside this app's own package,
        // and the charge goes along as Gson JSON in the extra.
        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
        intent.setComponent(componentName);
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
        // Request code 1 is the code that onActivityResult checks for.
        startActivityForResult(intent, 1);
    }

    @Subscribe
    public void onEventMainThread(OrderChangeVO.HeadEntity entity) {
        //订单操作的返回

        needReload = true;
        // Only code "0", compared without regard to case, restarts the list from page 1; any other
        // code leaves the list unchanged.
        if (entity.getCode().equalsIgnoreCase("0")){
            page = 1;
            orders = null;
            needReload = true;
            ApiRequests.getMyOrderList(getActivity(),"",""+page);
        }

    }




}
