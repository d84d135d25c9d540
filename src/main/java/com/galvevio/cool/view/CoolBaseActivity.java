/*
 * Sets up a page with a title bar and a content frame from cool_activity_base, wires both title
 * bar buttons to one TopBarClickListener, and registers with EventBus when the subclass has
 * subscribers. Subclasses call setContentLayout after super.onCreate, because the views it needs
 * are looked up there. The setm methods change the title bar's text, image and visibility. The
 * startActivity overloads add extras and the bg_alpha_in/bg_alpha_out transition.
 */
package com.galvevio.cool.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.qlg.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * 带标题栏的基础页面：左侧返回图标、标题、右侧文字，页面布局由 setContentLayout 放进内容区。
 * 从 onCreate 到 onDestroy 注册在 EventBus 上。
 */
public class CoolBaseActivity extends Activity {

    /**
     * 标题栏
     */
    private ImageView mTopLeft;
    private TextView mTopTitle;
    private TextView mTopRight;

    /**
     * 内容布局
     */
    private FrameLayout ly_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cool_activity_base);
        mTopLeft = (ImageView) findViewById(R.id.cool_top_left);
        mTopTitle = (TextView) findViewById(R.id.cool_top_title);
        mTopRight = (TextView) findViewById(R.id.cool_top_right);
        ly_content = (FrameLayout) findViewById(R.id.cool_content);
        // 右侧按钮默认隐藏，需要的页面自己打开
        mTopRight.setVisibility(View.GONE);
        TopBarClickListener listener = new TopBarClickListener(this);
        mTopLeft.setOnClickListener(listener);
        mTopRight.setOnClickListener(listener);
        // EventBus绑定对象；没有 @Subscribe 方法的页面注册时会抛出 EventBusException，这些页面不注册
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 从EventBus中注销自己
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 设置内容布局
     */
    public void setContentLayout(int layoutResId) {
        // With attachToRoot true the inflated views are added to the frame; a second call adds
        // another layout on top of the first in the same FrameLayout.
        getLayoutInflater().inflate(layoutResId, ly_content, true);
    }

    /**
     * Unchecked cast: a wrong target type fails with ClassCastException at the assignment, not
     * here.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T fbc(int id) {
        return (T) findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T fvbc(View view, int id) {
        // Same unchecked cast as fbc, but searches only inside the given view.
        return (T) view.findViewById(id);
    }

    public void setmTopTitle(String title) {
        mTopTitle.setText(title);
    }

    public void setmTopRight(String text) {
        mTopRight.setText(text);
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE; the right button starts GONE, so pages that
     * use it set VISIBLE.
     */
    public void setmTopRightVisible(int visibility) {
        mTopRight.setVisibility(visibility);
    }

    public void setmTopLeftVisible(int visibility) {
        mTopLeft.setVisibility(visibility);
    }

    public void setmTopLeftImage(int resId) {
        mTopLeft.setImageResource(resId);
    }

    /**
     * 点击标题栏左侧
     */
    protected void onClickLeft(View v) {
    }

    /**
     * 点击标题栏右侧
     */
    protected void onClickRight(View v) {
    }

    public void startCoolWebViewActivity(String title, String url) {
        Bundle mBundle = new Bundle();
        mBundle.putString("title", title);
        mBundle.putString("url", url);
        // Goes through startActivity(Class, Bundle), so the page opens with the same transition.
        startActivity(CoolWebViewActivity.class, mBundle);
    }

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    public void startActivity(Class<?> clazz, Bundle mBundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle, as passed by startActivity(Class), adds no extras.
        if (mBundle != null) {
            intent.putExtras(mBundle);
        }
        startActivity(intent);
        // Must follow startActivity directly to apply to this transition.
        overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }
}
