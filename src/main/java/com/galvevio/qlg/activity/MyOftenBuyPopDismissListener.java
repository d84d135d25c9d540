/*
 * Click handler that dismisses the often-buy activity's popup through its pop field and holds no
 * other state.
 */
package com.galvevio.qlg.activity;

import android.view.View;

class MyOftenBuyPopDismissListener implements View.OnClickListener{
    final MyOftenBuyActivity activity;
    MyOftenBuyPopDismissListener(MyOftenBuyActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.pop.dismiss();
    }
}
