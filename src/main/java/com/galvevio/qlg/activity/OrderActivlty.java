/*
 * Shows the user's orders under a radio-group tab bar, placing one of three order fragments into
 * the content container. onCreate reads the "key" extra before findViews, which selects the
 * matching tab and fragment. Later tab changes go to a checked-change listener that is given this
 * activity.
 */
package com.galvevio.qlg.activity;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.qlg.R;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.fragement.AllOrderFragement;
import com.galvevio.qlg.fragement.UnPayFragement;
import com.galvevio.qlg.fragement.UnSendFragement;

public class OrderActivlty extends CoolBaseActivity {

    private RadioGroup rdg;
    UnSendFragement unSendFragement;
    UnPayFragement unPayFragement;
    AllOrderFragement allOrderFragement;

    private String key = "";

    public void findViews() {
        setmTopTitle("我的订单");
        rdg = fbc(R.id.id_rdg_order);

        // The listener is attached before the check() calls below, so the first selection can also
        // reach it.
        rdg.setOnCheckedChangeListener(new OrderCheckedChangeListener(this));

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // "all" opens the all-orders fragment, "unpay" the unpaid one, and any other value the
        // unsent one. Each fragment is created only if its field is still null.
        if (key.equals("all")) {
            rdg.check(R.id.id_rdb_all);
            if (allOrderFragement == null) {
                allOrderFragement = new AllOrderFragement();
            }
            transaction.replace(R.id.id_linear_order_content, allOrderFragement);
            transaction.commit();
        } else if (key.equals("unpay")) {
            rdg.check(R.id.id_rdb_unpay);
            if (unPayFragement == null) {
                unPayFragement = new UnPayFragement();
            }
            transaction.replace(R.id.id_linear_order_content, unPayFragement);
            transaction.commit();
        } else {
            rdg.check(R.id.id_rdb_unsend);
            if (unSendFragement == null) {
                unSendFragement = new UnSendFragement();
            }
            transaction.replace(R.id.id_linear_order_content, unSendFragement);
            transaction.commit();
        }
    }

    private int clickKey = 0;

    @Override
    protected void onClickLeft(View v) {
        super.onClickLeft(v);
        finish();
    }

    @Override
    protected void onClickRight(View v) {
        super.onClickRight(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_order_activlty);
        App.getInstance().addActivity(this);
        // key must be set before findViews, which branches on it.
        key = getIntent().getStringExtra("key");
        findViews();
    }
}
