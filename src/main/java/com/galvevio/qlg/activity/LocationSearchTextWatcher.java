/*
 * Switches SelectLocation2Activity between map and search modes as the key field changes: any text
 * hides the map view, while an emptied field hides the keyboard, shows the map again and calls
 * initSearch.
 */
package com.galvevio.qlg.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvevio.cool.util.AppUtil;

class LocationSearchTextWatcher implements TextWatcher {
    final SelectLocation2Activity activity;

    LocationSearchTextWatcher(SelectLocation2Activity activity) {
        this.activity = activity;
    }

    /**
     * The before and during callbacks are left empty; all work happens in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every edit, so the map hides on the first character typed and returns
        // only when the last one is deleted.
        if (activity.et_key.getText().length() > 0) {
            activity.mMapView.setVisibility(View.GONE);
        } else {
            AppUtil.hideKeyboard(activity);
            activity.mMapView.setVisibility(View.VISIBLE);
            activity.initSearch();
        }
    }
}
