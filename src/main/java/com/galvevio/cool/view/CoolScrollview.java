/*
 * ScrollView subclass that adds nothing; its one constructor is the one used when inflating from
 * XML.
 */
package com.galvevio.cool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CoolScrollview extends ScrollView {

    public CoolScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
