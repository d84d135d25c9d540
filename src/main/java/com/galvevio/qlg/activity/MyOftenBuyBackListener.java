/*
 * Back button handler that finishes the often-buy activity and keeps no state of its own.
 */
package com.galvevio.qlg.activity;

import android.view.View;

class MyOftenBuyBackListener implements View.OnClickListener{
    final MyOftenBuyActivity activity;
    MyOftenBuyBackListener(MyOftenBuyActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
