/*
 * Fills a ViewPager with one centre-cropped image per PAGES entry and adds a matching dot for
 * each, so adding a guide image only needs a new entry there. Page changes go to a
 * GuidePageChangeListener that holds this activity. The from extra picks the start button's
 * listener.
 */
package com.galvevio.cool.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvevio.qlg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页：左右滑动的几张图，最后一页显示开始按钮。
 * 从"关于"打开（from 为 "about"）时按钮一直显示，点击只是返回。
 */
public class CoolGuideActivity extends Activity {

    /**
     * 引导图
     */
    private static final int[] PAGES = {R.mipmap.cool_guide_1, R.mipmap.cool_guide_2, R.mipmap.cool_guide_3};

    /**
     * 圆点
     */
    ImageView[] dots;

    /**
     * 按钮布局
     */
    View buttonLayout;

    String fromKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cool_activity_guide);
        // Null when the extra is missing; the null-safe equals below treats that like any value
        // other than "about".
        fromKey = getIntent().getStringExtra("from");
        ViewPager viewPager = (ViewPager) findViewById(R.id.cool_guide_pager);
        LinearLayout dotLayout = (LinearLayout) findViewById(R.id.cool_guide_dots);
        buttonLayout = findViewById(R.id.cool_guide_buttons);

        List<View> pages = new ArrayList<View>();
        // Index i of dots belongs to page i.
        dots = new ImageView[PAGES.length];
        for (int i = 0; i < PAGES.length; i++) {
            ImageView page = new ImageView(this);
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setImageResource(PAGES[i]);
            pages.add(page);
            dots[i] = new ImageView(this);
            dotLayout.addView(dots[i]);
        }
        viewPager.setAdapter(new GuidePagerAdapter(pages));
        GuidePageChangeListener listener = new GuidePageChangeListener(this);
        // ViewPager does not call onPageSelected for the page shown after setAdapter, hence the
        // direct call below for page 0.
        viewPager.addOnPageChangeListener(listener);
        // 第一页的圆点和按钮
        listener.onPageSelected(0);

        View start = findViewById(R.id.cool_guide_start);
        if ("about".equals(fromKey)) {
            start.setOnClickListener(new GuideFinishClickListener(this));
        } else {
            start.setOnClickListener(new GuideStartClickListener(this));
        }
    }
}
