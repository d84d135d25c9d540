/*
 * Click handler that dismisses the popup held in the activity's pop field, keeping no state of its
 * own.
 */
package com.galvevio.qlg.activity;

import android.view.View;

class LookAllGoodsDismissListener implements View.OnClickListener{
    final LookAllGoodsActivity activity;
    LookAllGoodsDismissListener(LookAllGoodsActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {

        activity.pop.dismiss();
    }
}
