package com.galvevio.cool.view;

import android.os.Handler;
import android.os.Message;

class FlyToPointHandler extends Handler {
	final FlyToPointAnimator owner;

	FlyToPointHandler(FlyToPointAnimator animator) {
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
