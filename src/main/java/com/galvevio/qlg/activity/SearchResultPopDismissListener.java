/*
 * Closes the popup of SearchResultActivity when its view is clicked, by calling dismiss on the
 * activity's pop field.
 */
package com.galvevio.qlg.activity;

import android.view.View;

class SearchResultPopDismissListener implements View.OnClickListener {
    final SearchResultActivity activity;

    SearchResultPopDismissListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pop.dismiss();
    }
}
