/*
 * Handles a pick in the filter popup of LookAllGoodsActivity. It stores the chosen code as the
 * district filter or the sort order and labels the matching tab. It then clears the list and
 * requests page one again with both current conditions. filterType decides which condition the tap
 * sets.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.cool.adapter.OnRecyclerItemClickListener;
import com.galvevio.qlg.api.ApiRequests;

/**
 * 商品筛选与排序监听处理
 */
class GoodsFilterListener implements OnRecyclerItemClickListener {
    final LookAllGoodsActivity activity;
    /**
     * 0 sets the district and 2 sets the sort order; any other value only closes the popup.
     */
    final int filterType;

    GoodsFilterListener(LookAllGoodsActivity activity, int filterType) {
        this.activity = activity;
        this.filterType = filterType;
    }

    @Override
    public void onItemViewClick(View view, int position) {

    }

    @Override
    public void onItemClick(int position) {

        activity.pop.dismiss();
        switch (filterType) {
            case 0:
                activity.districtCondition = activity.mDatas2.get(position).getCode();
                activity.tv_area.setText(activity.mDatas2.get(position).getName());

                activity.pageIndex = 1;
                // Setting the data to null and notifying the adapter empties the visible list
                // before the new first page arrives, so old rows are not mixed with results for
                // the new filter.
                activity.mDatas = null;
                activity.mAdapter.setDatas(activity.mDatas);
                activity.mAdapter.notifyDataSetChanged();

                // Both conditions are always sent, so picking a sort order keeps the district
                // chosen earlier, and the other way round.
                ApiRequests.getAllGoodsList(activity, activity.pageIndex + "",
                        activity.lat + "",
                        activity.lon + "",
                        activity.districtCondition
                        , activity.type, activity.orderCondition);

                break;

            case 2:
                activity.orderCondition = activity.mDatas2.get(position).getCode();
                activity.tv_rank.setText(activity.mDatas2.get(position).getName());

                activity.pageIndex = 1;
                activity.mDatas = null;
                activity.mAdapter.setDatas(activity.mDatas);
                activity.mAdapter.notifyDataSetChanged();

                ApiRequests.getAllGoodsList(activity, activity.pageIndex + "",
                        activity.lat + "",
                        activity.lon + "",
                        activity.districtCondition
                        , activity.type, activity.orderCondition);
                break;
        }

    }
}
