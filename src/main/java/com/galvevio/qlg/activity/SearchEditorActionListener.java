/*
 * Starts a search from the SearchActivity field when the keyboard's send action or Enter is used:
 * it hides the keyboard and, if there is text, opens SearchResultActivity with it under
 * "keywords".
 */
package com.galvevio.qlg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galvevio.cool.util.AppUtil;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId,
                                  KeyEvent event) {
        // event is null for a plain IME action, so it is checked before its key code is read.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            AppUtil.hideKeyboard(activity);
            if(!TextUtils.isEmpty(activity.et_search.getText().toString())){
                Bundle bundle = new Bundle();
                bundle.putString("keywords",activity.et_search.getText().toString());
                activity.startActivity(SearchResultActivity.class,bundle);
            }
            // Returning true marks the action as handled even when the field is empty and no
            // screen opens.
            return true;
        }
        return false;
    }
}
