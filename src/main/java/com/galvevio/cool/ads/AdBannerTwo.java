/*
 * Inflates the coolview_ads_banner2 layout as an ImageView with no parent, hands the image URL to
 * ImageLoader to fill it, and returns the view.
 */
package com.galvevio.cool.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.galvevio.cool.util.ImageLoader;
import com.galvevio.qlg.R;

public class AdBannerTwo {

	public static ImageView createView(Context c, String imgUrl) {
		/** 创建图片 */
		ImageView imageView = (ImageView) LayoutInflater.from(c).inflate(
				R.layout.coolview_ads_banner2, null);

		ImageLoader.displayImage(imgUrl, imageView);
		return imageView;
	}
}
