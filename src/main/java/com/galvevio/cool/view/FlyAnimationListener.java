/*
 * Tracks start and end of FlyAnimator's animation set. Once none are pending, it sets animating
 * and sends message 0 so FlyHandler clears the layer.
 */
package com.galvevio.cool.view;

import android.view.animation.Animation;

class FlyAnimationListener implements Animation.AnimationListener {
	final FlyAnimator owner;

	FlyAnimationListener(FlyAnimator animator) {
	    owner = animator;
	}
	
	public void onAnimationEnd(Animation animation) {
	      // Start and end calls pair up, so the count returns to zero when the set finishes.
	      owner.pendingCount--;
	      if (owner.pendingCount == 0) {
	    	  owner.animating = true;
	    	  owner.handler.sendEmptyMessage(0);
	      }
	    }

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	      owner.pendingCount++;
	    }
}
