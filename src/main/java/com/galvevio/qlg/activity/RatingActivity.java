/*
 * Collects three star ratings (product, speed and attitude) for the item named by the "id" extra.
 * findViews titles the screen and hands the submit button to RatingSubmitListener. When a
 * GetRatingVO reply with code "0" arrives, the screen thanks the user, posts SelectEvent(true) and
 * closes.
 */
package com.galvevio.qlg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.qlg.R;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.event.SelectEvent;
import com.galvevio.qlg.vo.GetRatingVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RatingActivity extends CoolBaseActivity {

    private TextView tv_submit;
    RatingBar rtb_product, rtb_speed, rtb_attitude;
    public void findViews() {
        setmTopTitle("匿名评价");
        rtb_product = fbc(R.id.id_ratingbar_product);
        rtb_speed = fbc(R.id.id_ratingbar_speed);
        rtb_attitude = fbc(R.id.id_ratingbar_attitude);
        tv_submit = fbc(R.id.id_tv_submit);
        tv_submit.setOnClickListener(new RatingSubmitListener(RatingActivity.this));
    }

    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    /**
     * getStringExtra returns null when the "id" extra is absent.
     */
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_rating);
        App.getInstance().addActivity(this);
        id = getIntent().getStringExtra("id");
        findViews();
    }

    @Subscribe
    public void onEventMainThread(GetRatingVO.HeadEntity event) {
        // Any other code leaves the screen open with its ratings, so the user can submit again.
        if (event.getCode().equalsIgnoreCase("0")) {
            AppUtil.showToast(RatingActivity.this, "感谢您的评价");
            EventBus.getDefault().post(new SelectEvent(true));
            finish();
        }
    }
}
