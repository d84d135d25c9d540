/*
 * Tests of the cart screen against the in-process shop server. Products and a pack are added
 * through ApiRequests, the cart screen is opened, and taps, swipes and popup buttons are driven on
 * its rows. After each step the test checks the totals shown and the cart lines stored on the
 * server. openFilledCart fills the cart and sets the cart and lines fields, so it must run before
 * line, tap or packs are used.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.vo.SetGetAddShoppingCartPackVO;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CartTest extends ScreenTestBase {

    private StoreBoxActivity cart;
    private ListView lines;

    /** 鲜肉包 2.0, 矿泉水 2.0 and the pack 双人早餐套餐(鲜肉包+纯牛奶) 4.4 in the cart of a user with an address; the cart opened. */
    private String openFilledCart(String phone) {
        String token = login(phone);
        addAddress(phone);
        ApiRequests.addProductToCart(app(), "101", "");
        ApiRequests.addProductToCart(app(), "311", "");
        List<SetGetAddShoppingCartPackVO.Detail> picks = new ArrayList<>();
        // Each pair is a group id and the product picked in that group, and the two picks together
        // make up the pack's contents.
        for (String[] pick : new String[][]{{"5011", "101"}, {"5012", "132"}}) {
            SetGetAddShoppingCartPackVO.Detail detail = new SetGetAddShoppingCartPackVO.Detail();
            detail.setGroupId(pick[0]);
            detail.setProductId(pick[1]);
            picks.add(detail);
        }
        ApiRequests.addShoppingCartPack(app(), "501", picks);
        // The adds are asynchronous, so the test waits until the server holds all three lines
        // before opening the cart.
        waitFor(() -> shop().user(phone).cart.size() == 3);
        cart = openCart();
        lines = cart.findViewById(R.id.id_lv_s_b);
        waitFor(() -> lines.getChildCount() == 3 && shown(cart).contains("还差11.6元"));
        return token;
    }

    /**
     * Matches by title prefix because a pack's title also lists its contents. It returns null when
     * no visible row matches, which the delete checks rely on.
     */
    private View line(String title) {
        for (int i = 0; i < lines.getChildCount(); i++) {
            if (text(lines.getChildAt(i), R.id.id_tv_item_home_title).startsWith(title)) {
                return lines.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Taps the view with the given id inside the named row. If no row matches, line returns null
     * and this call throws.
     */
    private void tap(String title, int id) {
        line(title).findViewById(id).performClick();
    }

    private int packs(String phone) {
        // Reads the quantity of the first server line of type "K", which is the pack line here;
        // get() throws if there is none.
        return shop().user(phone).cart.stream().filter(l -> l.type.equals("K")).findFirst().get().quantity;
    }

    @Test
    public void cartShowsLinesTotalMinimumAddressAndPeriodAndChangesQuantities() {
        String phone = "13800000901";
        String token = openFilledCart(phone);
        assertTrue(shown(cart).toString(), shown(cart).containsAll(asList("张三 先生     " + phone, "成都  桐梓林小区  1栋1单元101",
                "满20元起送，每天7:00-21:00配送", "鲜肉包", "矿泉水", "双人早餐套餐(鲜肉包+纯牛奶)", "￥4.4", "共￥8.4")));
        // The schedule text is read straight from the server's cart response. "peroid" is the key
        // exactly as that response spells it.
        Map<?, ?> period = (Map<?, ?>) body("/shoppingCart/getShoppingCartListInfo.do", token, null).get("peroid");
        assertEquals(period.get("content"), text(cart.getWindow().getDecorView(), R.id.id_tv_s_b_time));
        // Below the minimum, the confirm button is not clickable.
        assertFalse(cart.findViewById(R.id.id_tv_s_b_confirm).isClickable());
        // + three times on the pack reaches the minimum of 20
        for (int n = 2; n <= 4; n++) {
            String quantity = "" + n;
            // Each tap waits until the new quantity is shown, so the next tap only starts after
            // the previous change has been applied.
            tap("双人早餐套餐", R.id.id_iv_list_add);
            waitFor(() -> text(line("双人早餐套餐"), R.id.id_tv_list_num).equals(quantity));
        }
        assertEquals(4, packs(phone));
        // Three more packs add 3 × 4.4 = 13.2 to 8.4, giving 21.6. That reaches the minimum, so
        // the shortfall link is hidden and confirm becomes clickable.
        assertTrue(shown(cart).contains("共￥21.6"));
        assertEquals(View.GONE, cart.findViewById(R.id.id_tv_s_b_more).getVisibility());
        assertTrue(cart.findViewById(R.id.id_tv_s_b_confirm).isClickable());
        // - once falls below it again
        tap("双人早餐套餐", R.id.id_iv_list_reduce);
        // One pack less gives 21.6 − 4.4 = 17.2, which is 2.8 short of 20.
        waitFor(() -> shown(cart).contains("还差2.8元"));
        assertEquals(3, packs(phone));
        assertFalse(cart.findViewById(R.id.id_tv_s_b_confirm).isClickable());
        // the shortfall opens the making-up goods
        cart.findViewById(R.id.id_tv_s_b_more).performClick();
        // Opening the pack row and the product row both start a details screen, each passed the id
        // of its item.
        assertEquals(GoBuyMoreActivity.class.getName(), nextStarted(cart).getComponent().getClassName());
        // a line opens its pack or product
        tap("双人早餐套餐", R.id.id_iv_item_home_icon);
        Intent pack = nextStarted(cart);
        assertEquals(asList(ProductDetails2Activity.class.getName(), "501"), asList(pack.getComponent().getClassName(), pack.getStringExtra("id")));
        tap("鲜肉包", R.id.id_tv_item_home_title);
        Intent product = nextStarted(cart);
        assertEquals(asList(ProductDetailsActivity.class.getName(), "101"), asList(product.getComponent().getClassName(), product.getStringExtra("id")));
    }

    @Test
    public void cartDeletesLinesAndReloadsWhenTheCartChangedElsewhere() {
        String phone = "13800000902";
        String token = openFilledCart(phone);
        // - at quantity 1 asks before deleting
        tap("鲜肉包", R.id.id_iv_list_reduce);
        // At quantity 1, the minus button turns into a delete that asks for confirmation first.
        assertEquals("确定要删除吗", ((TextView) popup(R.id.id_tv_pop_delete_tips)).getText().toString());
        popup(R.id.id_update_ok).performClick();
        // while that delete is pending, another line's row and - open nothing
        tap("矿泉水", R.id.holder);
        tap("矿泉水", R.id.id_iv_list_reduce);
        // popup returns null here, showing that neither tap opened a delete popup while the first
        // delete was still pending.
        assertNull(popup(R.id.id_update_ok));
        waitFor(() -> lines.getChildCount() == 2);
        assertEquals(2, shop().user(phone).cart.size());
        assertTrue(line("鲜肉包") == null && line("矿泉水") != null);
        // the delete button shows only when the line is swiped aside
        View row = line("矿泉水");
        View delete = row.findViewById(R.id.id_img_store_box_delete);
        assertFalse(delete.getGlobalVisibleRect(new Rect()));
        // A leftward drag, from x 300 to 150 at half the row's height, slides the row aside and
        // reveals its delete button.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_MOVE, 150},
                {MotionEvent.ACTION_UP, 150}}) {
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], touch[1], row.getHeight() / 2f, 0));
        }
        assertTrue(delete.getGlobalVisibleRect(new Rect()));
        // closing the popup from its background leaves the buttons working
        delete.performClick();
        // Tapping the popup's background dismisses it, and the next delete tap must still open a
        // working popup.
        popup(R.id.parent).performClick();
        delete.performClick();
        popup(R.id.id_update_ok).performClick();
        waitFor(() -> lines.getChildCount() == 1);
        assertEquals(1, shop().user(phone).cart.size());
        // the pack line is deleted elsewhere: its + is refused (300004) and the cart reloads
        shop().call("/shoppingCart/del.do", token, json("id", shop().user(phone).cart.get(0).id));
        tap("双人早餐套餐", R.id.id_iv_list_add);
        // The refused add makes the cart reload, and the reloaded, empty cart shows a zero total
        // and the full 20 as its shortfall.
        waitFor(() -> lines.getChildCount() == 0 && shown(cart).containsAll(asList("共￥0.00", "还差20元")));
        assertEquals("购物车已变化,请刷新", ShadowToast.getTextOfLatestToast());
    }
}
