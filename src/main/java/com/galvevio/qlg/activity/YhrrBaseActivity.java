/*
 * Base screen that puts a subclass layout into a content area under a shared cart badge. onCreate
 * sets the base layout, registers with EventBus and finds the content area and badge. Subclasses
 * then add their layout through setContentLayout. onResume asks the server for the cart count when
 * a token is saved; count replies and local step events update the badge text. The badge's screen
 * position is recorded once into SharedCounters. Helpers start activities with a fade transition,
 * and touch dispatch hides the keyboard when a tap lands outside the focused EditText.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevio.cool.util.LogUtils;
import com.galvevio.cool.util.SpUtils;
import com.galvevio.cool.view.CoolWebViewActivity;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.api.SharedCounters;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.event.CountFlagEvent;
import com.galvevio.qlg.event.TextValueEvent;
import com.galvevio.qlg.vo.GetShoppingCartCountVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YhrrBaseActivity extends FragmentActivity {
    /**
     * 页面布局
     */
    private LinearLayout ly_content;
    /**
     * 内容布局
     */
    private View contentView;

    /**
     * 购物车
     */
    public RelativeLayout rel_box;
    /**
     * Badge text for the cart count; it must hold integer text because CountFlagEvent parses it.
     */
    public TextView txt_num;

    /**
     * 监听布局
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ly_content and txt_num are found only after this layout is set. Subclasses must call
        // setContentLayout after super.onCreate, or the content is not attached and txt_num is
        // still null.
        setContentView(R.layout.yhrr_activity_base);
        // 添加到Activity栈
        App.getInstance().addActivity(this);
        // EventBus绑定对象
        EventBus.getDefault().register(this);
        ly_content = (LinearLayout) findViewById(R.id.id_linear_content);
        rel_box = (RelativeLayout) findViewById(R.id.id_rel_buy_box);
        txt_num = (TextView) findViewById(R.id.id_tv_num);
        rel_box.setOnClickListener(new StoreEntryClickListener(this));
    }

    /**
     * 销毁页面
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 从EventBus中注销自己
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(final TextValueEvent event) {
        Log.d("qlg", "BoxNumEvent：" + event.getText());
        // The event text is only logged; the badge is fixed by the count reply this request
        // produces.
        ApiRequests.getShoppingCartCount(YhrrBaseActivity.this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(final CountFlagEvent event) {
        Log.d("qlg", "BoxNumEvent：" + event.getCount());
        // Local step of one without asking the server. Example: "3" with flag true becomes "4",
        // and with flag false becomes "2". The event's count is only logged, and non-integer badge
        // text makes Integer.valueOf throw.
        txt_num.setVisibility(View.VISIBLE);
        if (event.getFlag()) {
            txt_num.setText("" + (Integer.valueOf(txt_num.getText().toString()) + 1));
        } else {
            txt_num.setText("" + (Integer.valueOf(txt_num.getText().toString()) - 1));
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(final GetShoppingCartCountVO.BodyEntity event) {
        Log.d("qlg", "GetShoppingCartCountVO：" + event.getShoppingCartCount());
        // "0" hides the badge and sets it to 0, so a later local step counts from there. Any other
        // value is shown as received.
        if (event.getShoppingCartCount().equalsIgnoreCase("0")) {
            txt_num.setText("0");
            txt_num.setVisibility(View.GONE);
        } else {
            txt_num.setVisibility(View.VISIBLE);
            txt_num.setText("" + event.getShoppingCartCount());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("onresume--yhrrbase");
        // With no saved token, no request is sent and the badge stays hidden.
        if (!TextUtils.isEmpty(SpUtils.getString(this, "token"))) {
            ApiRequests.getShoppingCartCount(this);
        } else {
            txt_num.setVisibility(View.GONE);
        }
    }

    /**
     * 设置内容布局
     *
     * @param layoutResId
     */
    public void setContentLayout(int layoutResId) {
        // LayoutInflater的作用：对于一个没有被载入或者想要动态载入的界面，需要使用LayoutInflater.inflate()来载入
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the XML root's layout params, so MATCH_PARENT for
        // both sides is set here.
        contentView = inflater.inflate(layoutResId, null);
        LayoutParams Params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(Params);
        contentView.setBackgroundDrawable(null);
        // Without ly_content, the view is inflated and kept in contentView but never shown.
        if (ly_content != null) {
            ly_content.addView(contentView);
        }
        // Badge screen position is recorded once into SharedCounters.cartBadgeLocation, and index 0 == 0
        // means not yet recorded. getLocationOnScreen writes x and y, so the array needs length 2
        // or more.
        if (SharedCounters.cartBadgeLocation[0] == 0) {
            txt_num.getLocationOnScreen(SharedCounters.cartBadgeLocation);
        }
    }

    public void setContentLayout(View vContent) {
        if (ly_content != null) {
            ly_content.addView(vContent);
        }
    }

    /**
     * 获得屏幕焦点
     *
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // If the earlier read left index 0 at 0, it is tried again each time focus changes until a
        // non-zero x is stored.
        if (SharedCounters.cartBadgeLocation[0] == 0) {
            txt_num.getLocationOnScreen(SharedCounters.cartBadgeLocation);
        }
    }

    /**
     * Unchecked cast: asking for the wrong view type fails with ClassCastException where the
     * result is assigned; fvbd does the same lookup.
     */
    public <T extends View> T fbc(int id) {
        return (T) super.findViewById(id);
    }

    /**
     * Searches only inside the given view rather than the whole window.
     */
    public <T extends View> T fvbc(View view, int id) {
        return (T) view.findViewById(id);
    }

    public <T extends View> T fvbd(int id) {
        return (T) super.findViewById(id);
    }

    /**
     * 获取内容区域的View对象，可用来获取其中的控件实例
     *
     * @return
     */
    public View getLyContentView() {
        // Null until setContentLayout(int) runs; the View overload does not set it.
        return contentView;
    }

    /**
     * The title and url go in the bundle under the keys "title" and "url", and the page opens
     * through the Class-and-Bundle helper.
     */
    public void startCoolWebViewActivity(String title, String url) {
        Bundle mBundle = new Bundle();
        mBundle.putString("title", title);
        mBundle.putString("url", url);
        startActivity(CoolWebViewActivity.class, mBundle);
    }

    public void showBox(boolean flag) {
        if (flag) {
            rel_box.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the cart area but keeps its space in the layout.
            rel_box.setVisibility(View.INVISIBLE);
        }
    }


    protected void startActivity(Class<?> clazz) {
        // The two-argument helper already applies the fade, so here it is applied a second time.
        startActivity(clazz, null);
        overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }

    protected void defaultFinish(){
        // Skips this class's finish override, so no fade transition is applied.
        super.finish();
    }

    protected void startActivity(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        // Checking resolveActivity first avoids ActivityNotFoundException; an unresolved intent is
        // only logged, and the transition is applied either way.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            LogUtils.log("tag", "tag", "there is no activity can handle this intent: " + intent.getAction().toString());
        }
        overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }

    protected void startActivity(String action, Bundle mBundle) {
        Intent intent = new Intent();
        intent.setAction(action);
        if (mBundle != null)
            intent.putExtras(mBundle);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            LogUtils.log("tag", "tag", "there is no activity can handle this intent: " + intent.getAction().toString());
        }
        overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }

    protected void startActivity(Class<?> clazz, Bundle mBundle) {
        Intent intent = new Intent();
        // Explicit target inside this app, built from this context and the class.
        intent.setClass(this, clazz);
        if (mBundle != null)
            intent.putExtras(mBundle);
        if (intent.resolveActivity(this.getPackageManager()) != null) {
            startActivity(intent);
        } else {
            LogUtils.log("tag", "tag", "there is no activity can handle this intent: " + intent.getComponent());
        }
        overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }

    protected void startActivity(String action, Uri uri) {
        Intent intent = new Intent();
        intent.setAction(action);
        // The URI goes in the intent data, which is also used when matching a handler.
        intent.setData(uri);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            LogUtils.log("tag", "tag", "there is no activity can handle this intent: " + intent.getAction().toString());
        }
        overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish through this class ends with the fade transition.
        overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }

    // 判断触摸点是否落在当前获得焦点的输入框之外
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // True only when v is an EditText and the touch lies outside its window bounds. Edges
        // count as outside because the comparisons are strict. Example: a field at (100, 200)
        // sized 300×80 gives false for a touch at (150, 250) and true at (50, 250).
        boolean isOutSide = false;
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (!(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom)) {
                isOutSide = true;
            }
        }
        return isOutSide;
    }

    // 点击EditText横局之外隐藏软键盘

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a press-down checks the keyboard, and it still goes through normal dispatch so the
        // touched view gets the event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isShouldHideInput returns true only for an
                    // EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        // Reached only when the window did not consume a non-down event.
        return onTouchEvent(event); // 用于处理非输入框以外的区域
    }

}
