package com.galvevio.cool.fragement;

import android.view.View;

import com.galvevio.cool.bean.CoolADInfo;

/**
 * 轮播栏图片点击监听
 * 
 */
public interface OnAdClickListener {

	/**
	 * 单击图片事件
	 */
	public void onItemClick(CoolADInfo info, int position, View imageView);
}
