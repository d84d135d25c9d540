/*
 * Switches the order screen's content between all, unpaid and unsent order fragments as the radio
 * selection changes. Each fragment is created on its first selection and kept on the activity, so
 * later switches reuse the same instance.
 */
package com.galvevio.qlg.activity;

import android.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.galvevio.qlg.R;
import com.galvevio.qlg.fragement.AllOrderFragement;
import com.galvevio.qlg.fragement.UnPayFragement;
import com.galvevio.qlg.fragement.UnSendFragement;

class OrderCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final OrderActivlty activity;

    OrderCheckedChangeListener(OrderActivlty activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A transaction is begun on every change but committed only in the three matched cases.
        FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
        switch (checkedId) {
            case R.id.id_rdb_all:
                // The top-right control is set visible for each of the three tabs.
                activity.setmTopRightVisible(View.VISIBLE);
                if (activity.allOrderFragement == null) {
                    activity.allOrderFragement = new AllOrderFragement();
                }
                // replace swaps whatever fragment is in the content container for this one.
                fragmentTransaction.replace(R.id.id_linear_order_content, activity.allOrderFragement);
                fragmentTransaction.commit();
                break;
            case R.id.id_rdb_unpay:
                activity.setmTopRightVisible(View.VISIBLE);
                if (activity.unPayFragement == null) {
                    activity.unPayFragement = new UnPayFragement();
                }
                fragmentTransaction.replace(R.id.id_linear_order_content, activity.unPayFragement);
                fragmentTransaction.commit();
                break;
            case R.id.id_rdb_unsend:
                activity.setmTopRightVisible(View.VISIBLE);
                if (activity.unSendFragement == null) {
                    activity.unSendFragement = new UnSendFragement();
                }
                fragmentTransaction.replace(R.id.id_linear_order_content, activity.unSendFragement);
                fragmentTransaction.commit();
                break;
        }
    }
}
