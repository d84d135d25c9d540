/*
 * Opens search results for a tapped hot search word: the word at the tapped position in
 * SearchActivity.getHotDatas goes into a Bundle under "keywords", and SearchResultActivity is
 * started with it.
 */
package com.galvevio.qlg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class HotSearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    HotSearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.adapter_Hot.notifyDataSetChanged();
        Bundle bundle = new Bundle();
        // SearchEditorActionListener uses the same "keywords" key, so both ways into the results
        // screen hand over the term alike.
        bundle.putString("keywords", activity.getHotDatas.get(position).getWord());
        activity.startActivity(SearchResultActivity.class, bundle);
    }
}
