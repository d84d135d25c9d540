/*
 * Lists the orders returned by ApiRequests.getPendingDeliveryOrders one page at a time and offers
 * a full-screen confirmation popup. onCreateView builds the view once, registers with EventBus and
 * requests page 1. Each GetMyOrderList3VO.BodyEntity response clears the list when page is 1, sets
 * hasNextPage and appends its records through appendOrders. An OrderChangeVO.HeadEntity event with
 * code "0" restarts from page 1.
 */
package com.galvevio.qlg.fragement;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.CommonBaseAdapter;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.cool.view.CoolListViewForScrollView;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.vo.GetMyOrderList3VO;
import com.galvevio.qlg.vo.GetMyOrderList3VO.BodyEntity;
import com.galvevio.qlg.vo.OrderChangeVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class UnSendFragement extends Fragment {

    private View rootView;
    int lastVisibleItem = 0;
    private RecyclerView recyclerView;
    BaseRecyclerAdapter<BodyEntity.PaginationEntity.RecordListEntity> orderAdapter;
    /**
     * Null until the first non-empty page arrives; appendOrders then adopts that response's list
     * itself and adds later pages into it.
     */
    List<BodyEntity.PaginationEntity.RecordListEntity> orders;
    LinearLayoutManager layoutManager;
    CoolListViewForScrollView commonOrderList;
    CommonBaseAdapter<GetMyOrderList3VO.BodyEntity.PaginationEntity.RecordListEntity.CommonOrderVOsEntity> commonOrderAdapter;
    private LinearLayout noDataLayout;
    private RelativeLayout orderLayout;
    /**
     * Page number of the last request; the response handler compares it with the total page count.
     */
    int page = 1;
    boolean hasNextPage = false;
    boolean needReload = true;
    PopupWindow popupWindow;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public UnSendFragement() {

    }

    public void showConfirmPopup(int type, int position) {

        View contentView = getActivity().getLayoutInflater().inflate(
                R.layout.pop_item_clear, null);
        LinearLayout parent = (LinearLayout) contentView.findViewById(R.id.parent);
        TextView content = (TextView) contentView.findViewById(R.id.id_update_content);
        TextView ok = (TextView) contentView.findViewById(R.id.id_update_ok);
        TextView cancel = (TextView) contentView.findViewById(R.id.id_update_cancel);

        // Only type 2 sets the message; any other type keeps the text from the layout.
        switch (type) {
            case 2:
               content.setText("确认收货吗?");
                break;
        }
        ok.setOnClickListener(new UnSendCancelClickListener(this, type, position));

        cancel.setOnClickListener(new UnSendDismissClickListener(this));
        parent.setOnClickListener(new UnSendDismissAltClickListener(this));
        // Both sizes are MATCH_PARENT, so the popup covers the screen. Tapping the parent area
        // outside the dialog dismisses it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new UnSendDismissAltClickListener(this));
        // The anchor orderLayout exists only after onCreateView has run.
        popupWindow.showAtLocation(orderLayout, Gravity.CENTER, 0, 0);
    }

    //合并数据
    public void appendOrders(List<BodyEntity.PaginationEntity.RecordListEntity> list) {
        // Example: orders holds 10 records and page 2 brings 10 more, giving 20 in arrival order.
        if (orders != null) {
            for (int i = 0; i < list.size(); i++) {
                orders.add(list.get(i));
            }
        } else {
            orders = list;
        }
        orderAdapter.setDatas(orders);
        orderAdapter.notifyDataChanged();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and kept across onCreateView calls, so the adapter, layout
        // manager and scroll listener are set up only the first time.
        if (rootView == null) {
            rootView = inflater.inflate(
                    R.layout.fragment_order_common, container, false);
            orderLayout = (RelativeLayout) rootView.findViewById(R.id.id_rel_order);
            noDataLayout = (LinearLayout) rootView.findViewById(R.id.id_linear_no_data_common);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.id_rcv_order_common);
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            orderAdapter = new UnSendOrderAdapter(this, orders, getActivity(), R.layout.item_frg_all_order);
            recyclerView.setAdapter(orderAdapter);
            recyclerView.setOnScrollListener(new UnSendScrollListener(this));
        }
        // Registration on every onCreateView is undone in onDestroyView; the two must stay paired,
        // as EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        // A recreated view asks for page 1 again, so that the answer replaces the kept list.
        page = 1;
        ApiRequests.getPendingDeliveryOrders(getActivity(), page + "");
        // A kept rootView may still be attached to the previous container; a view can have only
        // one parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.log("ProductListFragement", "onDestroyView", "onDestroyView");
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(GetMyOrderList3VO.BodyEntity event) {
        needReload = true;
        // Clearing the adapter here, before the empty check below, means a page 1 response with no
        // records leaves the list empty.
        if (page == 1) {
            orders = null;
            orderAdapter.setDatas(orders);
            orderAdapter.notifyDataChanged();
        }
        // Example: page 1 with totalPage 3 sets hasNextPage true; page 3 of 3 sets it false.
        if (page < event.getPagination().getTotalPage()) {
            hasNextPage = true;
        } else {
            hasNextPage = false;
        }
        if (event.getPagination().getRecordList() != null && event.getPagination().getRecordList().size() > 0) {
            appendOrders(event.getPagination().getRecordList());
            noDataLayout.setVisibility(View.GONE);
        } else {
            // An empty page shows the no-data layout only on page 1; an empty later page leaves
            // the loaded orders visible.
            if (page == 1) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.GONE);
            }

        }

    }

    @Subscribe
    public void onEventMainThread(OrderChangeVO.HeadEntity event) {
        needReload=true;
        // Code "0" restarts paging; orders is set to null here, but the adapter keeps its list
        // until the page 1 response clears it.
        if (event.getCode().equalsIgnoreCase("0")) {
            page = 1;
            orders = null;
            ApiRequests.getPendingDeliveryOrders(getActivity(), page + "");
        }

    }
}
