/*
 * Shows a row of images in a ViewPager with one dot per real image, optionally wrapping around at
 * the ends and posting a runnable for timed paging. onCreateView builds the pager and the dot row
 * and creates the handler, so setData, setWheel and setIndicatorCenter only work after it.
 * setCycle must come before setData, which uses it to count the dots and choose the start page.
 * onPageSelected maps copy pages to real ones and lights the dot, and onPageScrollStateChanged
 * makes that jump once the pager comes to rest.
 */
package com.galvevio.cool.fragement;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvevio.cool.bean.CoolADInfo;
import com.galvevio.qlg.R;

import java.util.List;

/**
 * 轮播图。循环时 imageViews 首尾各多一张（最后一张在前，第一张在后），
 * 停在首尾时跳回对应的真实页，所以 currentPosition 落在 1..infos.size()。
 */
public class CoolCycleViewPager extends Fragment implements ViewPager.OnPageChangeListener {

    final int WHEEL = 100; // 转动
    final int WHEEL_WAIT = 101; // 等待

    List<ImageView> imageViews;
    List<CoolADInfo> infos;
    OnAdClickListener mImageCycleViewListener;
    ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private ImageView[] indicators;

    WheelHandler handler;
    final WheelRunnable runnable = new WheelRunnable(this);
    int time = 5000; // 轮播间隔（毫秒）
    int currentPosition = 0;
    boolean isScrolling = false;
    private boolean isCycle = false;
    boolean isWheel = false;
    long releaseTime = 0; // 手指松开或上次翻页的时间

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        handler = new WheelHandler(this, getActivity());
        FrameLayout layout = new FrameLayout(getActivity());
        viewPager = new ViewPager(getActivity());
        viewPager.addOnPageChangeListener(this);
        layout.addView(viewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // 圆点指示器，默认在右下角
        indicatorLayout = new LinearLayout(getActivity());
        layout.addView(indicatorLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        return layout;
    }

    /**
     * 设置图片和对应的信息；循环时 views 比 list 多两张。listener 可为 null，此时图片不响应点击。
     */
    public void setData(List<ImageView> views, List<CoolADInfo> list, OnAdClickListener listener) {
        mImageCycleViewListener = listener;
        infos = list;
        imageViews = views;
        // Example: cycling with views [copy of C, A, B, C, copy of A] gives 3 dots; without
        // cycling every view gets a dot.
        int count = isCycle ? views.size() - 2 : views.size();
        indicators = new ImageView[count];
        indicatorLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            indicators[i] = new ImageView(getActivity());
            indicatorLayout.addView(indicators[i]);
        }
        viewPager.setAdapter(new CyclePagerAdapter(this));
        // Cycling starts on index 1, the first real page, because index 0 is the copy of the last
        // page.
        currentPosition = isCycle ? 1 : 0;
        viewPager.setCurrentItem(currentPosition);
        // Dot 0 is the first real image in either mode.
        setIndicator(0);
    }

    private void setIndicator(int selected) {
        for (int i = 0; i < indicators.length; i++) {
            // The selected dot gets dott_n and every other dot gets dott_f.
            indicators[i].setImageResource(i == selected ? R.mipmap.dott_n : R.mipmap.dott_f);
        }
    }

    public void setCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    public boolean isCycle() {
        return isCycle;
    }

    /**
     * 开启时每隔 time 毫秒翻一页
     */
    public void setWheel(boolean isWheel) {
        this.isWheel = isWheel;
        if (isWheel) {
            // The handler exists only after onCreateView, so this call needs the view built;
            // passing false only clears the flag.
            handler.postDelayed(runnable, time);
        }
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * 指示器放到下方中间
     */
    public void setIndicatorCenter() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicatorLayout.getLayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicatorLayout.setLayoutParams(params);
    }

    /**
     * 隐藏轮播图
     */
    public void hide() {
        getView().setVisibility(View.GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With 5 views max is 4: page 0 maps to 3, the last real page, and page 4 maps to 1, the
        // first. The dot is then currentPosition − 1, so page 2 lights dot 1.
        int max = imageViews.size() - 1;
        currentPosition = position;
        if (isCycle) {
            if (position == 0) {
                currentPosition = max - 1;
            } else if (position == max) {
                currentPosition = 1;
            }
            setIndicator(currentPosition - 1);
        } else {
            setIndicator(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Dragging sets isScrolling and returns; settling and idle both clear it.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            isScrolling = true;
            return;
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // 停在首尾的复制页时跳回对应的真实页
            releaseTime = System.currentTimeMillis();
            // false skips the animation; on a real page currentPosition already equals the shown
            // page, so nothing moves.
            viewPager.setCurrentItem(currentPosition, false);
        }
        isScrolling = false;
    }
}
