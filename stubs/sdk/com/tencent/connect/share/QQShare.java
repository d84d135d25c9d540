// Stand-in for the QQ SDK share to a QQ chat (com.tencent.connect.share.QQShare): takes the share,
// logs it and reports completion (the response is the request's Bundle).
package com.tencent.connect.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.QQToken;

public class QQShare {

    public QQShare(Context context, QQToken token) {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Log.i("QQShare(stub)", "shareToQQ " + params);
        listener.onComplete(params);
    }

    public void releaseResource() {
    }
}
