/*
 * Drops a copy of a product image toward the point held in SharedCounters.cartBadgeLocation over
 * one second. fly adds a transparent full-window layer to the activity's decor view and places the
 * image on it. It then rotates the image, shrinks it to 30% and moves it. FlyAnimationListener
 * counts the set's start and end, and at zero messages FlyHandler, which empties and detaches the
 * layer and clears animating. The Handler is created with the animator, so a Looper thread is
 * needed.
 */
package com.galvevio.cool.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.api.SharedCounters;

/**
 * 查看商品详情下落到购物车
 */
public class FlyAnimator {

	private Activity activity;
	/**
	 * Milliseconds shared by the rotate, shrink and move parts.
	 */
	private int duration = 1000;
	FrameLayout overlay;
	
	/**
	 * pendingCount and animating are also written by FlyAnimationListener and FlyHandler.
	 */
	int pendingCount = 0;
	boolean animating = false;
	
	Handler handler = new FlyHandler(this);

	public FlyAnimator(Activity activity) {
		this.activity = activity;
	}

	/**
	 * dp转成像素
	 */
	private int dpToPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel: 40 dp at density 1.5 gives 60.5, cast to 60.
		return (int) (dp * scale + 0.5F);
	}

	/**
	 * 添加一个下落动画view
	 * 
	 * @param parent
	 *            加到商品列表的父控件
	 * @param child
	 *            添加的view
	 * @param location
	 *            当前控件对应的坐标
	 */
	private View addFlyView(ViewGroup parent, View child, int[] location) {
		parent.addView(child);
		// A 40 dp square whose top-left corner is set by the margins to the start point.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dpToPx(activity, 40), dpToPx(activity, 40));
		lp.leftMargin = location[0];
		lp.topMargin = location[1];
		child.setPadding(5, 5, 5, 5);
		child.setLayoutParams(lp);
		return child;
	}

	/**
	 * 创建一个覆盖在商品列表上的view控件，因为加在列表上面会随着滚动条滚动
	 */
	private FrameLayout createOverlay() {
		// Create Overlay
		ViewGroup view = (ViewGroup) activity.getWindow().getDecorView();
		FrameLayout overlay = new FrameLayout(activity);
		FrameLayout.LayoutParams coverParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		overlay.setLayoutParams(coverParams);
		overlay.setBackgroundResource(android.R.color.transparent);
		view.addView(overlay);
		return overlay;
	}

	/**
	 * 开始播放动画
	 */
	private void startFlyAnimation(Drawable drawable, int[] startLocation) {

		// Shrinks to 30% rather than zero, pivoting 10% in from the top-left, so the image stays
		// visible on arrival.
		ScaleAnimation shrinkAnimation = new ScaleAnimation(1, 0.3f, 1, 0.3f,
				Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0.1f);
		shrinkAnimation.setDuration(duration);
		shrinkAnimation.setFillAfter(true);

		ImageView iview = new ImageView(activity);
		iview.setImageDrawable(drawable);

		View view = addFlyView(overlay, iview, startLocation);

		view.setAlpha(0.6f);

		// The target is read when the animation starts and needs at least two entries. Example:
		// target (900, 60) and start (300, 660) give 600 and -600.
		int deltaX =  SharedCounters.cartBadgeLocation[0] - startLocation[0];
		int deltaY =  SharedCounters.cartBadgeLocation[1] - startLocation[1];

		LogUtils.log("anim", "anim", startLocation[0] +"-"+startLocation[1] + "--" +  SharedCounters.cartBadgeLocation[0] +"-"+  SharedCounters.cartBadgeLocation[1] + "--" + deltaX +"-"+ deltaY);
		TranslateAnimation translateAnimation = new TranslateAnimation(0, deltaX, 0, deltaY);
		RotateAnimation rotateAnim = new RotateAnimation(0, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		rotateAnim.setDuration(duration);

		translateAnimation.setDuration(duration);
		// One shared interpolator; fill-after keeps the last frame until the handler clears the
		// layer.
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.setFillAfter(true);
		animationSet.addAnimation(rotateAnim);
		animationSet.addAnimation(shrinkAnimation);
		animationSet.addAnimation(translateAnimation);
		animationSet.setAnimationListener(new FlyAnimationListener(this));
		view.startAnimation(animationSet);
	}

	/**
	 * 下落动画的起始位置和目标位置
	 */
	public void fly(Drawable drawable, int[] startLocation) {
		// A new layer is added each call. In the busy branch exceptions are printed and dropped,
		// and finally sets animating true.
		overlay = createOverlay();
		if(!animating){
			startFlyAnimation(drawable, startLocation);
		}
		else{
			try{
				overlay.removeAllViews();
				animating = false;
				startFlyAnimation(drawable, startLocation);
			}
			catch(Exception ex){
				ex.printStackTrace();
			}
			finally{
				animating = true;
			}
		}
		
	}

	/**
	 * 商品列表项中下落到购物车
	 */
	public void flyFromView(ImageView iv) {
		
		int[] startLocation = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
		iv.getLocationInWindow(startLocation);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
		Drawable imageDrawable = iv.getDrawable();
		// A fresh instance runs the animation, so its animating is false and fly takes the first
		// branch.
		FlyAnimator flyAnimator = new FlyAnimator(activity);
		flyAnimator.fly(imageDrawable, startLocation);
	}

}
