// Stand-in for the QQ SDK share to Qzone (com.tencent.connect.share.QzoneShare): takes the share,
// logs it and reports completion (the response is the request's Bundle).
package com.tencent.connect.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.QQToken;

public class QzoneShare {

    public QzoneShare(Context context, QQToken token) {
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        Log.i("QzoneShare(stub)", "shareToQzone " + params);
        listener.onComplete(params);
    }

    public void releaseResource() {
    }
}
