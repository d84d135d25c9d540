/*
 * Serves as a menu of nine service tiles; tapping one opens NearByListActivity with a title and a
 * category number in the extras. findViews binds each tile and registers this activity as their
 * one click handler, and onClick maps the clicked view's id to its extras. The back key is
 * intercepted, so leaving the screen takes two presses close together.
 */
package com.galvevio.qlg.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.qlg.R;
import com.galvevio.qlg.app.App;

public class NearByServiceActivity extends CoolBaseActivity implements View.OnClickListener {
    private LinearLayout linear_baojie;
    private LinearLayout linear_jiadian;
    private LinearLayout linear_jiaquan;
    private LinearLayout linear_shouji;
    private LinearLayout linear_kaisuo;
    private LinearLayout linear_guandao;
    private LinearLayout linear_yuesao;
    private LinearLayout linear_baomu;
    private ImageView img_banjia;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it is 0 until the
     * first press.
     */
    private long exitTime = 0L;


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of back is handled here; other keys and the back key-up go to the
        // default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The first press always shows the toast, because the gap from exitTime 0 is far above
            // 2000 ms. Say a press at t = 10000 records 10000. A second press at 11500 (gap 1500)
            // exits through App and finishes the screen, while one at 12500 (gap 2500) shows the
            // toast again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                AppUtil.showToast(this, "再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                App.getInstance().exit();
                finish();
            }
            // Returning true consumes the back press, so the default back handling does not run as
            // well.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void findViews() {
        linear_baojie = fbc(R.id.id_linear_baojie);
        linear_jiadian = fbc(R.id.id_linear_qinxi);
        linear_jiaquan = fbc(R.id.id_linear_jiaquan);
        linear_shouji = fbc(R.id.id_linear_shouji);
        linear_kaisuo = fbc(R.id.id_linear_kaisuo);
        linear_guandao = fbc(R.id.id_linear_guandao);
        linear_yuesao = fbc(R.id.id_linear_yuesao);
        linear_baomu = fbc(R.id.id_linear_baomu);
        img_banjia = fbc(R.id.id_img_nearby_banjia);

        linear_baojie.setOnClickListener(this);
        linear_jiadian.setOnClickListener(this);
        linear_jiaquan.setOnClickListener(this);
        linear_shouji.setOnClickListener(this);
        linear_kaisuo.setOnClickListener(this);
        linear_guandao.setOnClickListener(this);
        linear_yuesao.setOnClickListener(this);
        linear_baomu.setOnClickListener(this);
        img_banjia.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A new Bundle per click carries "title" and the int "from", the keys NearByListActivity
        // reads in onCreate. Each of the nine registered views has its own case, with category
        // numbers 1 to 9.
        Bundle b = new Bundle();
        switch (v.getId()) {
            case R.id.id_linear_qinxi:
                b.putString("title", "家电清洗");
                b.putInt("from", 4);
                startActivity(NearByListActivity.class, b);
                break;
            case R.id.id_linear_yuesao:
                b.putString("title", "月嫂");
                b.putInt("from", 1);
                startActivity(NearByListActivity.class, b);
                break;
            case R.id.id_linear_baomu:
                b.putString("title", "保姆");
                b.putInt("from", 2);
                startActivity(NearByListActivity.class, b);
                break;
            case R.id.id_linear_baojie:
                b.putString("title", "日常保洁");
                b.putInt("from", 3);
                startActivity(NearByListActivity.class, b);
                break;
            case R.id.id_linear_jiaquan:
                b.putString("title", "甲醛治理");
                b.putInt("from", 5);
                startActivity(NearByListActivity.class, b);
                break;
            case R.id.id_img_nearby_banjia:
                b.putString("title", "搬家速运");
                b.putInt("from", 6);
                startActivity(NearByListActivity.class, b);
                break;
            case R.id.id_linear_shouji:
                b.putString("title", "手机维修");
                b.putInt("from", 7);
                startActivity(NearByListActivity.class, b);
                break;
            case R.id.id_linear_kaisuo:
                b.putString("title", "开锁换锁");
                b.putInt("from", 8);
                startActivity(NearByListActivity.class, b);
                break;
            case R.id.id_linear_guandao:
                b.putString("title", "管道疏通");
                b.putInt("from", 9);
                startActivity(NearByListActivity.class, b);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by_service);
        App.getInstance().addActivity(this);
        findViews();
    }
}
