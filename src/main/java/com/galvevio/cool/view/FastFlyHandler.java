package com.galvevio.cool.view;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

class FastFlyHandler extends Handler {
	final FastFlyAnimator owner;

	FastFlyHandler(FastFlyAnimator animator) {
	    owner = animator;
	}

	public void handleMessage(Message msg) {
	    switch (msg.what) {
	    case 0:
	    	try {
				owner.overlay.removeAllViews();
				// The emptied layer leaves the window too, so layers do not pile up.
				((ViewGroup) owner.overlay.getParent()).removeView(owner.overlay);
			} catch (Exception e) {

			}
	    	owner.animating = false;
	      break;
	    }
	}
}
