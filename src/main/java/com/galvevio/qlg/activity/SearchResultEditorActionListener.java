/*
 * Reruns the search inside SearchResultActivity when the keyboard's send action or Enter is used:
 * it stores the field text in keywords, hides the keyboard and, if the text is not empty, calls
 * ApiRequests.searchProductList.
 */
package com.galvevio.qlg.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galvevio.cool.util.AppUtil;
import com.galvevio.qlg.api.ApiRequests;

class SearchResultEditorActionListener implements TextView.OnEditorActionListener {
    final SearchResultActivity activity;

    SearchResultEditorActionListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId,
                                  KeyEvent event) {
        // event is null for an IME action, which then passes the key-down check below and searches
        // once.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Enter comes as key down and key up: both are consumed, only key down searches.
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            // keywords is set even for empty text, so the activity keeps the latest input although
            // no request is sent.
            activity.keywords = activity.et_search.getText().toString();
            AppUtil.hideKeyboard(activity);
            if (!TextUtils.isEmpty(activity.et_search.getText().toString()))
                ApiRequests.searchProductList(activity, activity.keywords);
            // Returning true marks the action as handled, also for empty text.
            return true;
        }
        return false;
    }
}
