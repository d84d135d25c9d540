/*
 * Binds coupon records to rows showing amount, minimum spend, description and expiry, and colours
 * the left panel and status label by coupon state. When the activity has no from value it is a
 * plain coupon list. With one, unused coupons are also checked against the activity's money to
 * show whether they fit the current order.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.ViewHolder;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetMyCouponsVO;

import java.util.List;

class MyQuanAdapter extends BaseRecyclerAdapter<GetMyCouponsVO.BodyEntity.PaginationEntity.RecordListEntity> {
    final MyQuanActivity activity;
    MyQuanAdapter(MyQuanActivity activity, List list, Context context, int itemLayout) {
        super(list, context, itemLayout);
        this.activity=activity;
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        LinearLayout left = holder.getView(R.id.id_linear_quan_left);
        TextView money = holder.getView(R.id.id_tv_item_quan_money);
        TextView moneyTips = holder.getView(R.id.id_tv_item_quan_money_tips);
        TextView tips = holder.getView(R.id.id_tv_item_quan_tips);
        TextView status = holder.getView(R.id.id_tv_item_quan_time_status);
        TextView time = holder.getView(R.id.id_tv_item_quan_time);
        // The minimum-spend line reads "满X使用", meaning the coupon can be used once the total
        // reaches X.
        money.setText("￥" + activity.mDatas.get(position).getValidAmount());
        moneyTips.setText("满" + activity.mDatas.get(position).getLimitAmount() + "使用");
        // State "1" is unused and "2" is used; every other value is shown as expired ("已过期") on
        // gray.
        if (activity.mDatas.get(position).getState().equalsIgnoreCase("1")) {
            if (TextUtils.isEmpty(activity.from)) {
                // In the plain list every unused coupon shows "未使用" on green.
                status.setText("未使用");
                left.setBackgroundColor(activity.getResources().getColor(R.color.green));
            } else {
                // Both sides are parsed as doubles and the check includes the limit: money 50 with
                // limit 50 gives "可使用" on green, and money 49.9 gives "不可用" on gray. Text that
                // cannot be parsed throws NumberFormatException.
                if (Double.valueOf(activity.money) >= Double.valueOf(activity.mDatas.get(position).getLimitAmount())) {
                    status.setText("可使用");
                    left.setBackgroundColor(activity.getResources().getColor(R.color.green));
                } else {
                    status.setText("不可用");
                    left.setBackgroundColor(activity.getResources().getColor(R.color.home_gray));
                }
            }

        } else if (activity.mDatas.get(position).getState().equalsIgnoreCase("2")) {
            status.setText("已使用");
            left.setBackgroundColor(activity.getResources().getColor(R.color.home_gray));
        } else {
            status.setText("已过期");
            left.setBackgroundColor(activity.getResources().getColor(R.color.home_gray));
        }

        tips.setText(activity.mDatas.get(position).getDescription());
        // Prefix reads "valid until:" followed by the record's time text.
        time.setText("有效期至:" + activity.mDatas.get(position).getValidTime());
    }
}
