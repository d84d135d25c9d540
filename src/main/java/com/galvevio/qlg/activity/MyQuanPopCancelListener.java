/*
 * Cancel handler that only dismisses the coupon screen's popup through the activity's pop field.
 */
package com.galvevio.qlg.activity;

import android.view.View;

class MyQuanPopCancelListener implements View.OnClickListener{
    final MyQuanActivity activity;
    MyQuanPopCancelListener(MyQuanActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.pop.dismiss();
    }
}
