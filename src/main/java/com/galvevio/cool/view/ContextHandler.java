/*
 * Android Handler that keeps the Context it was created with in the context field.
 */
package com.galvevio.cool.view;

import android.content.Context;
import android.os.Handler;

public class ContextHandler extends Handler {
 
	Context context;
	/** 
	 * 构造函数
	 * @param context 
	 */  
	public ContextHandler(Context context) {  
	       this.context = context;  
	} 
}
