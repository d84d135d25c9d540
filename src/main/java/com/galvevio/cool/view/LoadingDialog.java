/*
 * Progress dialog with its own layout and a frame-by-frame spinner. onCreate inflates the layout
 * and finds the text and icon. It then takes the icon's background as an AnimationDrawable and
 * posts its start to the icon's queue. Focus changes later start or stop the same drawable.
 */
package com.galvevio.cool.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.qlg.R;

/**
 * 加载进度对话框
 */
public class LoadingDialog extends ProgressDialog {

    /**
     * 加载内容
     */
    private TextView loadingText;

    /**
     * 加载动画图标
     */
    private ImageView loadingIcon;

    /**
     * 进度
     */
    private int progress =0;

    AnimationDrawable frameAnimation;

    public LoadingDialog(Context context, int style) {
        super(context, style);
    }

    private void startLoading(){
        // The icon's background must be an AnimationDrawable, or this cast fails.
        frameAnimation = (AnimationDrawable) loadingIcon.getBackground();

        // Posting defers the start until the icon's queue runs it, after onCreate returns.
        loadingIcon.post(new StartFrameAnimationRunnable(this));
    }

    /**
     * 初始化布局
     */
    private void initViews(){
        setContentView(R.layout.coolprogress_dialog);
        loadingText = (TextView) findViewById(R.id.loadingTv);
        loadingIcon = (ImageView) findViewById(R.id.loadingIv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first, since startLoading reads loadingIcon.
        initViews();
        startLoading();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The spinner runs while the dialog has focus and stops when it loses it.
        if (hasFocus) {
            // frameAnimation is set in onCreate, so this relies on onCreate having run.
            frameAnimation.start();
        } else {
            frameAnimation.stop();
        }
        super.onWindowFocusChanged(hasFocus);

    }
}
