/*
 * Records a choice inside one group of a ProductDetails2 pack: the group index comes from the
 * PositionHolder, the chosen item index from onSelect. It stores the choice in the activity's
 * positionVOs, then refreshes mAdapter, recomputes selections and money and refreshes
 * coolCommonAdapter.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.cool.adapter.OnPositionSelectListener;
import com.galvevio.cool.adapter.PositionHolder;

class PositionSelectListener implements OnPositionSelectListener {
    final PositionHolder positionHolder;
    final ProductDetails2GroupAdapter owner;

    PositionSelectListener(ProductDetails2GroupAdapter owner, PositionHolder positionHolder) {
        this.owner = owner;
        this.positionHolder = positionHolder;
    }

    @Override
    public void onSelect(int position) {
        // positionVOs is indexed by group, so the holder's position must be a valid group index
        // when this fires; ProductListAdapter reads the same entry to draw its select mark.
        owner.activity.positionVOs.get(positionHolder.getPosition()).setPosition(position);
        owner.activity.mAdapter.refresh();
        owner.activity.setSelectionsAndMoney();
        owner.activity.coolCommonAdapter.notifyDataSetChanged();
    }

    /**
     * Only the position-only callback does any work; this overload is empty.
     */
    @Override
    public void onSelect(View contentView, int position) {

    }
}
