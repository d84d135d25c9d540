/*
 * Reacts to every edit of the first location picker's keyword field: clearing it brings the map
 * and its nearby search back, while any text hides the map and runs a POI search within the
 * current city.
 */
package com.galvevio.qlg.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.galvevio.cool.util.CommonUtils;

class LocationSearchTextWatcher2 implements TextWatcher {
    final SelectLocationActivity activity;

    LocationSearchTextWatcher2(SelectLocationActivity activity) {
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        // The field is read from et_key rather than from s; an empty field also hides the keyboard
        // and calls initSearch to restart the map search.
        if (activity.et_key.getText().length() <= 0) {
            CommonUtils.hideSoftInput(activity);
            activity.mMapView.setVisibility(View.VISIBLE);
            activity.initSearch();
            return;
        }
        activity.mMapView.setVisibility(View.GONE);
        // initPoiSearch runs before each search so mPoiSearch is ready; the query asks for page 0
        // with 20 results within currentCity, which comes from the last location fix.
        activity.initPoiSearch();
        activity.mPoiSearch.searchInCity(new PoiCitySearchOption().city(activity.currentCity).pageCapacity(20).keyword(activity.et_key.getText().toString()).pageNum(0));
    }
}
