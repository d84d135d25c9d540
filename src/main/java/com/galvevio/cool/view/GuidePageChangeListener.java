/*
 * Updates CoolGuideActivity's dot indicators and start button whenever a guide page becomes
 * selected.
 */
package com.galvevio.cool.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.galvevio.qlg.R;

/**
 * 页面跳转滑动监听器
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final CoolGuideActivity activity;

	GuidePageChangeListener(CoolGuideActivity activity) {
		this.activity = activity;
	}

	public void onPageScrollStateChanged(int state) {
	}

	// 当页面在滑动的时候会调用此方法，在滑动被停止之前，此方法回一直得到调用。其中三个参数的含义分别为：
	// position :当前页面，及你点击滑动的页面
	// positionOffset:当前页面偏移的百分比
	// positionOffsetPixels:当前页面偏移的像素位置
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	// 此方法是页面跳转完后得到调用，position是你当前选中的页面的Position（位置编号）。
	public void onPageSelected(int position) {
		//最后一页时显示按钮
        if(activity.fromKey==null||"".equals(activity.fromKey)) {
            // The button shows only on the last page; with 4 dots, position 3 shows it and 0 to 2
            // hide it.
            if (position == activity.dots.length - 1) {
                activity.buttonLayout.setVisibility(View.VISIBLE);
            } else {
                activity.buttonLayout.setVisibility(View.GONE);
            }
        }
        else{
            // When fromKey is "about", the button's visibility is left as it is.
            if(!activity.fromKey.equals("about")) {
                if (position == activity.dots.length - 1) {
                    activity.buttonLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.buttonLayout.setVisibility(View.GONE);
                }
            }
        }



        //循环点设置
		for (int i = 0; i < activity.dots.length; i++) {
            // The selected dot gets dott_n and every other dot gets dott_f, so exactly one dot is
            // highlighted.
            if (position == i) {
                activity.dots[position].setImageResource(R.mipmap.dott_n);
            }

			else {
                activity.dots[i].setImageResource(R.mipmap.dott_f);
			}
		}
	}
}
