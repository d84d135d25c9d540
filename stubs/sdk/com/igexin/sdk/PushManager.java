// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager): initialize() only logs; no push
// arrives.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        Log.i("PushManager(stub)", "initialize " + context.getPackageName());
    }
}
