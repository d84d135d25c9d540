package com.galvevio.cool.view;

import android.os.Handler;
import android.os.Message;

class FlyHandler extends Handler {
	final FlyAnimator owner;

	FlyHandler(FlyAnimator animator) {
	    owner = animator;
	}

	public void handleMessage(Message msg) {
	    switch (msg.what) {
	    case 0:
	    	try {
				owner.overlay.removeAllViews();
			} catch (Exception e) {

			}
	    	owner.animating = false;
	      break;
	    }
	}
}
