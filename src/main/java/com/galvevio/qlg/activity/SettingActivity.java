/*
 * Settings screen: it shows the cache size and app version, and opens web pages for about, join
 * and user agreement. The URLs for those pages come from the "body" Serializable extra. Clearing
 * the cache goes through a full-screen confirm popup, and logging out through a confirm dialog.
 * The buttons in both are handled by separate listener classes that receive this activity, so they
 * reach the pop and myDialog fields.
 */
package com.galvevio.qlg.activity;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.CacheUtils;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.vo.GetMyQulingouInfoVO;

public class SettingActivity extends CoolBaseActivity implements View.OnClickListener{

    private TextView tv_version,tv_logout;
    TextView tv_alive;
    private LinearLayout linear_about,linear_in,linear_clear,linear_institution;
    PopupWindow pop;
    private RelativeLayout relativeLayout;
    /**
     * Read from the "body" intent extra. The three web-page rows dereference it, so the extra must
     * be present before any of them is tapped.
     */
    private GetMyQulingouInfoVO.BodyEntity bodyEntity;

    public void findViews() {
        setmTopTitle("设置");
        tv_version= fbc(R.id.id_tv_set_version);
        tv_alive= fbc(R.id.id_tv_set_alive);
        linear_about= fbc(R.id.id_linear_about);
        linear_in= fbc(R.id.id_linear_in);
        tv_logout= fbc(R.id.id_tv_me_logout);
        linear_institution= fbc(R.id.id_linear_institution);
        linear_clear= fbc(R.id.id_linear_clear);
        relativeLayout = fbc(R.id.id_rel_setting);
        linear_about.setOnClickListener(this);
        linear_in.setOnClickListener(this);
        linear_institution.setOnClickListener(this);
        linear_clear.setOnClickListener(this);
        tv_logout.setOnClickListener(this);
        // Shows the computed cache size. Any exception falls back to the text "1M".
        try {
            tv_alive.setText(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            tv_alive.setText("1M");
        }
        // Shows the app version name after a fixed label.
        tv_version.setText("版本号:"+AppUtil.getVersionName(this));
    }

    /**
     * Each call builds a new confirm popup and overwrites pop, so the listeners act on the latest
     * one.
     */
    public void initPop() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.pop_item_clear, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.parent);
        TextView ok= (TextView) view.findViewById(R.id.id_update_ok);
        TextView cancel= (TextView) view.findViewById(R.id.id_update_cancel);
        ok.setOnClickListener(new ClearCacheClickListener(this));
        cancel.setOnClickListener(new DismissPopClickListener(this));
        // Taps on the popup's outer parent layout go to CancelPopClickListener.
        layout.setOnClickListener(new CancelPopClickListener(this));
        pop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        // A background drawable is set so the focusable popup reacts to outside touches and the
        // back key on older platform versions.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(relativeLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_linear_about:
                //关于我们
                startCoolWebViewActivity("关于我们", bodyEntity.getAboutUsUrl());
                break;
            case R.id.id_linear_in:
                //加入我们
                startCoolWebViewActivity("加入我们", bodyEntity.getJoinUsUrl());
                break;
            case R.id.id_linear_institution:
                //用户协议
                startCoolWebViewActivity("用户协议", bodyEntity.getUserAgreeUrl());
                break;
            case R.id.id_linear_clear:
                initPop();
                break;
            case R.id.id_tv_me_logout:
                logout();
                break;
            default:
                break;
        }
    }

    /**
     * Kept in a field so the confirm and cancel listeners can reach the dialog. Each logout() call
     * replaces it.
     */
    AlertDialog myDialog = null;
    public void logout() {
        myDialog = new AlertDialog.Builder(this).create();
        // show() comes first because an AlertDialog sets up its own content when shown, which
        // would replace a layout set earlier.
        myDialog.show();
        myDialog.getWindow().setContentView(R.layout.dialog_logout);
        ((TextView) myDialog.getWindow().findViewById(R.id.id_txt_tips))
                .setText("确定要注销吗");
        myDialog.getWindow().findViewById(R.id.id_txt_confirm).setOnClickListener(new LogoutClickListener(this));
        myDialog.getWindow().findViewById(R.id.id_txt_cancel).setOnClickListener(new DismissDialogClickListener(this));
    }


    @Override
    protected void onClickLeft(View v) {
        finish();
        super.onClickLeft(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        // The layout is set and the extra read before findViews, which looks up views and shows
        // the cache size.
        setContentLayout(R.layout.activity_setting);
        bodyEntity = (GetMyQulingouInfoVO.BodyEntity) getIntent().getSerializableExtra("body");
        findViews();
    }
}
