package com.galvevio.qlg.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Footer of a RecyclerView whose adapter is a HeaderAndFooterAdapter.
 */
public class RecyclerViewUtils {

    /**
     * Adds the footer unless the list already shows one; the shown footer is kept.
     */
    public static void showFooter(RecyclerView recyclerView, View footer) {
        HeaderAndFooterAdapter adapter = (HeaderAndFooterAdapter) recyclerView.getAdapter();
        if (adapter.getFooterView() == null) {
            adapter.setFooterView(footer);
        }
    }

    public static void hideFooter(RecyclerView recyclerView) {
        HeaderAndFooterAdapter adapter = (HeaderAndFooterAdapter) recyclerView.getAdapter();
        if (adapter.getFooterView() != null) {
            adapter.setFooterView(null);
        }
    }
}
