/*
 * Exercises the two ice box screens against the shop server: products are added to the user's
 * collection on the server at login, then the grid is opened, clicked, dragged and edited.
 * iceBox() reads the server's collection back as product ids in slot order, so each change is
 * checked by comparing strings.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.galvevio.cool.util.SpUtils;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shopserver.Shop;

import static org.junit.Assert.assertEquals;

public class IceBoxTest extends ScreenTestBase {

    /**
     * Posts each product id to the collection add call with the login token, one call per id, in
     * the given order.
     */
    static void loginWithIceBox(String phone, String... productIds) {
        String token = login(phone);
        for (String id : productIds) {
            JsonObject body = new JsonObject();
            body.addProperty("productId", id);
            shop().call("/collection/add.do", token, body);
        }
    }

    /** The products in the phone's ice box on the server, by slot. */
    static String iceBox(String phone) {
        StringBuilder sb = new StringBuilder();
        // Scans slots 1 to 12 in order and, for each slot, appends every product stored at it;
        // products at 211 slot 1 and 101 slot 2 give "211 101", and products outside 1 to 12 are
        // left out.
        for (int slot = 1; slot <= 12; slot++) {
            for (Shop.Collected c : shop().user(phone).collections) {
                sb.append(c.orderby == slot ? c.productId + " " : "");
            }
        }
        // trim drops the last separator; an empty box gives "".
        return sb.toString().trim();
    }

    static void touch(GridView grid, int action, View at) {
        // The event lands one pixel inside the top-left corner of the target cell, in the grid's
        // own coordinates.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, at.getLeft() + 1, at.getTop() + 1, 0);
        grid.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void iceBoxOpensReordersDeletesAndHelps() {
        String phone = "13800000805";
        loginWithIceBox(phone, "101", "211", "311");
        ActivityController<VRIceBox2Activity> controller = Robolectric.buildActivity(VRIceBox2Activity.class).setup();
        VRIceBox2Activity box = controller.get();
        // The config call stores "iceUrl", which the help button opens at the end.
        ApiRequests.getConfig(box);
        waitFor(() -> box.dataSourceList != null && !SpUtils.getString(box, "iceUrl").isEmpty());
        // Kept so the wait below can tell that the list was loaded again, by comparing object
        // identity.
        Object loaded = box.dataSourceList;
        box.findViewById(R.id.id_img_box).performClick();
        GridView grid = box.findViewById(R.id.dragGridView);
        // opening the box loads the list again: the drag starts from that answer
        waitFor(() -> box.dataSourceList != loaded && grid.isShown() && grid.getChildCount() == 12);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("101", nextStarted(box).getStringExtra("id"));
        // drag the first product onto the second cell; the order is saved on pause
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        touch(grid, MotionEvent.ACTION_MOVE, grid.getChildAt(1));
        touch(grid, MotionEvent.ACTION_UP, grid.getChildAt(1));
        // Pausing saves the new order to the server; resume brings the screen back before it is
        // edited.
        controller.pause();
        waitFor(() -> "211 101 311".equals(iceBox(phone)));
        controller.resume();
        box.findViewById(R.id.top_right_edit).performClick();
        waitFor(() -> grid.getChildAt(1).findViewById(R.id.id_img_delete).isShown());
        grid.getChildAt(1).findViewById(R.id.id_img_delete).performClick();
        // Deleting slot 2 removes its product on the server and leaves an empty product id in that
        // cell.
        waitFor(() -> "211 311".equals(iceBox(phone)) && box.dataSourceList.get(1).getProductId().isEmpty());
        box.findViewById(R.id.top_right_help).performClick();
        assertEquals(SpUtils.getString(box, "iceUrl"), nextStarted(box).getStringExtra("url"));
    }

    @Test
    public void olderIceBoxStartedByAnIntentOpensAndDeletes() {
        String phone = "13800000806";
        loginWithIceBox(phone, "132", "312");
        VRIceBoxActivity box = Robolectric.buildActivity(VRIceBoxActivity.class, new Intent()).setup().get();
        waitFor(() -> box.dataSourceList != null);
        // Opening the box shows the twelve-cell grid.
        box.img_box.performClick();
        waitFor(() -> box.mDragGridView.getChildCount() == 12);
        box.mDragGridView.performItemClick(box.mDragGridView.getChildAt(1), 1, 1);
        assertEquals("312", nextStarted(box).getStringExtra("id"));
        box.findViewById(R.id.cool_top_right).performClick();
        waitFor(() -> box.mDragGridView.getChildAt(0).findViewById(R.id.id_img_delete).isShown());
        box.mDragGridView.getChildAt(0).findViewById(R.id.id_img_delete).performClick();
        waitFor(() -> "312".equals(iceBox(phone)));
    }
}
