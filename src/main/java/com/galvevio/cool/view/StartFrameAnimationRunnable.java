/*
 * Starts the LoadingDialog's frame animation when the posted runnable runs.
 */
package com.galvevio.cool.view;

class StartFrameAnimationRunnable implements Runnable {
	final LoadingDialog owner;

	StartFrameAnimationRunnable(LoadingDialog dialog) {
	    owner = dialog;
	}
	
	  public void run()
	  {
	    owner.frameAnimation.start();
	  }
	}
