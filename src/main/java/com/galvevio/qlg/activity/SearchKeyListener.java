package com.galvevio.qlg.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galvevio.cool.util.CommonUtils;
import com.galvevio.qlg.api.ApiRequests;

/**
 * Handles search/enter on et_key. Empty text shows the map again and reruns its search. Other text
 * hides the map, empties the list and requests communities by keyword alone.
 */
class SearchKeyListener implements TextView.OnEditorActionListener {
    final SelectLocation2Activity activity;

    SearchKeyListener(SelectLocation2Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Enter comes as key down and key up: both are consumed, only key down searches.
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            CommonUtils.hideSoftInput(activity);
            if (activity.et_key.getText().length() <= 0) {
                CommonUtils.hideSoftInput(activity);
                activity.mMapView.setVisibility(View.VISIBLE);
                activity.initSearch();
            } else {
                activity.mMapView.setVisibility(View.GONE);
                // Nulling mDatas and pushing it to the adapter removes old results before the
                // new request returns.
                activity.mDatas = null;
                activity.mAdapter.setData(activity.mDatas);
                activity.mAdapter.refresh();
                // Latitude and longitude go as empty strings, so this query uses only the
                // typed text.
                ApiRequests.getCommunityList(activity, "", "", activity.et_key.getText().toString());
            }
            // Returns true even for empty text, so the action is consumed either way.
            return true;
        }
        return false;
    }
}
