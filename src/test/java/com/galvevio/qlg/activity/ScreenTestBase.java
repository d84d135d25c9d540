package com.galvevio.qlg.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galvevio.qlg.R;
import com.galvevio.qlg.ShopTestBase;

import org.robolectric.RuntimeEnvironment;

import shopserver.Shop;

import static org.robolectric.Shadows.shadowOf;

/** Finds list rows and popups on the screens, and reads carts on the server. */
abstract class ScreenTestBase extends ShopTestBase {

    /** The list row under the view that shows the text, or null. */
    static View row(View under, String text) {
        if (under instanceof TextView && text.equals(((TextView) under).getText().toString())) {
            while (!(under.getParent() instanceof RecyclerView || under.getParent() instanceof AdapterView)) {
                under = (View) under.getParent();
            }
            return under;
        }
        for (int i = 0; under instanceof ViewGroup && i < ((ViewGroup) under).getChildCount(); i++) {
            View found = row(((ViewGroup) under).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void click(View under, String rowText, int id) {
        row(under, rowText).findViewById(id).performClick();
    }

    static String count(View under, String rowText) {
        return ((TextView) row(under, rowText).findViewById(R.id.id_tv_list_num)).getText().toString();
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Units of the product (and model) in the phone's cart on the server. */
    static int inCart(String phone, String productId, String modelId) {
        int n = 0;
        for (Shop.Line l : shop().user(phone).cart) {
            n += l.productId.equals(productId) && l.modelId.equals(modelId) ? l.quantity : 0;
        }
        return n;
    }
}
