/*
 * Tracks start and end of FlyToPointAnimator's animation set. Once none are pending, it sets
 * animating and sends message 0 so FlyToPointHandler clears the layer.
 */
package com.galvevio.cool.view;

import android.view.animation.Animation;

class FlyToPointAnimationListener implements Animation.AnimationListener {
	final FlyToPointAnimator owner;

	FlyToPointAnimationListener(FlyToPointAnimator animator) {
	    owner = animator;
	}
	
	public void onAnimationEnd(Animation animation) {
	      // Paired with the increment in onAnimationStart, so zero means the set has ended.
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
