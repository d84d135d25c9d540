/*
 * Renders each payment channel with its name, an icon chosen by channel and enabled flag, and a
 * tick image marking the selected channel. The selection comes from activity.selectPosition, set
 * by PayMoneyChannelItemClickListener; until it is set, the server's isDefault flag decides.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cool.adapter.CommonBaseAdapter;
import com.galvevio.cool.adapter.CommonViewHolder;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetOrderConfirmInfoVO;

import java.util.List;

class PayMoneyChannelAdapter extends CommonBaseAdapter<GetOrderConfirmInfoVO.BodyEntity.ChannelsEntity> {
    final PayMoneyActivity activity;

    PayMoneyChannelAdapter(PayMoneyActivity activity, Context context, List<GetOrderConfirmInfoVO.BodyEntity.ChannelsEntity> mDatas, int resourceId) {
        super(context, mDatas, resourceId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, GetOrderConfirmInfoVO.BodyEntity.ChannelsEntity entity) {
        ImageView idIvItemPayWayIcon = holder.getView(R.id.id_iv_item_pay_way_icon);
        TextView idTvItemPayWayName = holder.getView(R.id.id_tv_item_pay_way_name);
        // The selection marker is an ImageView whose image, not a checked state, shows whether the
        // row is chosen.
        ImageView idTvItemPayWryPrice = holder.getView(R.id.id_cb_pay_way);
        idTvItemPayWayName.setText(entity.getName());
        // Channels other than alipay, wx and cash get no icon set, so the view keeps whatever
        // image it already had.
        if (entity.getChannel().equalsIgnoreCase("alipay")) {
            // An enabled value of Y in any case gets the colour icon; anything else gets the gray
            // one.
            if (entity.getEnabled().equalsIgnoreCase("Y")) {
                idIvItemPayWayIcon.setImageResource(R.mipmap.fu_zhifubao);
            } else {
                idIvItemPayWayIcon.setImageResource(R.mipmap.fu_zhifubao_gray);
            }
        } else if (entity.getChannel().equalsIgnoreCase("wx")) {
            if (entity.getEnabled().equalsIgnoreCase("Y")) {
                idIvItemPayWayIcon.setImageResource(R.mipmap.fu_weixin);
            } else {
                idIvItemPayWayIcon.setImageResource(R.mipmap.fu_weixin_gray);
            }
        } else if (entity.getChannel().equalsIgnoreCase("cash")) {
            if (entity.getEnabled().equalsIgnoreCase("Y")) {
                idIvItemPayWayIcon.setImageResource(R.mipmap.fu_daofu);
            } else {
                idIvItemPayWayIcon.setImageResource(R.mipmap.fu_daofu_gray);
            }
        }
        // A value of -1 means no choice yet: entries flagged isDefault Y show right1, the rest
        // right_2. Once a row is chosen, only that position shows right1.
        if (activity.selectPosition == -1) {
            if (entity.getIsDefault().equalsIgnoreCase("Y")) {
                idTvItemPayWryPrice.setImageResource(R.mipmap.right1);
            } else {
                idTvItemPayWryPrice.setImageResource(R.mipmap.right_2);
            }
        } else {
            if (holder.getPosition() == activity.selectPosition) {
                idTvItemPayWryPrice.setImageResource(R.mipmap.right1);
            } else {
                idTvItemPayWryPrice.setImageResource(R.mipmap.right_2);
            }
        }

    }
}
