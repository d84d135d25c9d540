package com.galvevio.qlg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List of swipeable rows. openedItem is the SwipeItemView that is slid open, or null; SwipeItemView
 * keeps it up to date.
 */
public class CustomSwipeListView extends ListView {

    public static SwipeItemView openedItem;

    public CustomSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
