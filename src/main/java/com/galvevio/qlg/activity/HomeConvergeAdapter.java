/*
 * Fills each business-district cell on the home screen with a name, description and logo. All
 * three are read from activity.mDatas_converge at the holder's position, and the name is coloured
 * from a cycle of four.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cool.adapter.CommonBaseAdapter;
import com.galvevio.cool.adapter.CommonViewHolder;
import com.galvevio.cool.util.ImageLoader;
import com.galvevio.qlg.R;
import com.galvevio.qlg.vo.GetConvergeVO;

import java.util.List;

/**
 * 首页商圈列表
 */
class HomeConvergeAdapter extends CommonBaseAdapter<GetConvergeVO.BodyEntity.ConvergeListEntity> {
    final HomeActivity activity;

    HomeConvergeAdapter(HomeActivity activity, Context context, List<GetConvergeVO.BodyEntity.ConvergeListEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, GetConvergeVO.BodyEntity.ConvergeListEntity bean) {

        TextView title = holder.getView(R.id.id_tv_item_home_title);
        TextView tips = holder.getView(R.id.id_tv_item_home__tips);
        ImageView icon = holder.getView(R.id.id_iv_item_home_img);


        // HomeConvergeItemClickListener reads the same activity list, so a tapped cell and the
        // item posted for it match.
        title.setText(activity.mDatas_converge.get(holder.getPosition()).getName());
        // position % 4 picks the colour: 0 green, 1 pink, 2 orange, 3 blue. For example, position
        // 5 gives 1 (pink) and position 8 gives 0 (green).
        if (holder.getPosition() % 4 == 0) {
            title.setTextColor(activity.getResources().getColor(R.color.home_green));
        } else if (holder.getPosition() % 4 == 1) {
            title.setTextColor(activity.getResources().getColor(R.color.home_pink));
        } else if (holder.getPosition() % 4 == 2) {
            title.setTextColor(activity.getResources().getColor(R.color.home_orange));
        } else if (holder.getPosition() % 4 == 3) {
            title.setTextColor(activity.getResources().getColor(R.color.home_blue));
        }
        tips.setText(activity.mDatas_converge.get(holder.getPosition()).getDescription());

        ImageLoader.displayImage(activity.mDatas_converge.get(holder.getPosition()).getLogoUrl(), icon);

    }
}
