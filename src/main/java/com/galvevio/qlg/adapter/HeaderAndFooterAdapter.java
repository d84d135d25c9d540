/*
 * Forwards each change event from the wrapped adapter at the same positions. This is valid because
 * the footer comes after every row and shifts nothing. A move, or setting or clearing the footer,
 * causes a full refresh. The view type TYPE_FOOTER sends creation to a holder around the footer
 * view.
 */
package com.galvevio.qlg.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a list adapter and shows a footer view after its rows. Row positions are those of the
 * wrapped adapter; changes of the wrapped adapter are passed on. RecyclerViewUtils sets and removes
 * the footer.
 */
public class HeaderAndFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The wrapped adapter must not return this view type, or onCreateViewHolder would wrap the
     * footer view for its rows.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private RecyclerView.Adapter<RecyclerView.ViewHolder> innerAdapter;
    private View footerView;

    @SuppressWarnings("unchecked")
    public HeaderAndFooterAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // notifyItemMoved moves one item, while this callback carries an item count, so a
                // full refresh is sent instead.
                notifyDataSetChanged();
            }
        });
    }

    View getFooterView() {
        return footerView;
    }

    void setFooterView(View footer) {
        footerView = footer;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 10 rows plus a footer give 11, with the footer at position 10.
        return innerAdapter.getItemCount() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // The test ignores footerView and relies on getItemCount only reaching this position when
        // a footer is set.
        if (position == innerAdapter.getItemCount()) {
            return TYPE_FOOTER;
        }
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The holder wraps the current footerView, which must be non-null whenever this type
            // is requested.
            return new RecyclerView.ViewHolder(footerView) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer position is skipped because its holder needs no binding.
        if (position < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }
}
