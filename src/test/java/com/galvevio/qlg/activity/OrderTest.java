/*
 * Runs the orders screen against the shop server reached through shop(). Each test logs in, adds
 * an address and places orders straight on the server. It then opens the screen from Me and drives
 * its tabs, row buttons and confirmation popups. Results are checked in the rows' labels and in
 * the server's order records. openOrders sets the orders field that every other helper reads, so
 * it must run before any of them.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galvevio.qlg.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import shopserver.Shop;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends ScreenTestBase {

    private OrderActivlty orders;

    /** Opens my orders from Me through the entry with the id. */
    private void openOrders(int entry) {
        MeActivity me = open(MeActivity.class, null);
        me.findViewById(entry).performClick();
        orders = open(OrderActivlty.class, nextStarted(me));
    }

    private RecyclerView list() {
        return orders.findViewById(R.id.id_rcv_order_common);
    }

    private int rows() {
        RecyclerView list = list();
        // This gives -1 until the list view exists, so a wait on a count stays false instead of
        // failing on a null.
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    private View row(int position) {
        // The result is null while the position is not laid out, which is why the tests scroll to
        // a row and wait for it before reading it.
        return list().getLayoutManager().findViewByPosition(position);
    }

    /** Taps the row's button and then OK in the popup it shows with the question. */
    private void confirmOn(int position, int button, String question) {
        row(position).findViewById(button).performClick();
        // popup searches the newest window first, so this reads the popup the tap just showed.
        assertEquals(question, ((TextView) popup(R.id.id_update_content)).getText().toString());
        popup(R.id.id_update_ok).performClick();
    }

    private void assertCourierDialled(int position) {
        row(position).findViewById(R.id.id_tv_item_order_time_more).performClick();
        Intent dial = nextStarted(orders);
        assertEquals(asList(Intent.ACTION_DIAL, "tel:02885550001"), asList(dial.getAction(), dial.getDataString()));
    }

    @Test
    public void eachTabPagesItsOrders() {
        String phone = "13800000921";
        String token = login(phone);
        String address = addAddress(phone);
        // 22 orders in all: the 11 alipay ones stay unpaid and the 11 cash ones await receipt.
        // With pages of 10, each tab gets a second page.
        for (int i = 0; i < 11; i++) {
            placeOrder(token, address, "311", 10, "alipay");
        }
        for (int i = 0; i < 11; i++) {
            placeOrder(token, address, "312", 8, "cash");
        }
        openOrders(R.id.id_linear_me_all);
        // These are the counts after one scroll to the end. The all tab loads its second page to
        // reach 20 of its 22 orders. Each of the other tabs reaches 10 + 1 = 11.
        int[][] tabs = {{R.id.id_rdb_all, 20}, {R.id.id_rdb_unpay, 11}, {R.id.id_rdb_unsend, 11}};
        // The all tab's 20th row reads 待支付. With the 11 cash orders ahead of it, row 19 falls
        // among the alipay orders placed first.
        String[] lastStates = {"待支付", "待支付", "待收货"};
        for (int i = 0; i < tabs.length; i++) {
            int[] tab = tabs[i];
            orders.findViewById(tab[0]).performClick();
            waitFor(() -> rows() == 10);
            scrollToEnd(list());
            waitFor(() -> rows() == tab[1]);
            // Scrolling to the last row lays it out, so row() can read its status.
            list().scrollToPosition(tab[1] - 1);
            waitFor(() -> row(tab[1] - 1) != null);
            assertEquals(lastStates[i], text(row(rows() - 1), R.id.id_tv_item_order_status));
        }
        // back on a paged tab, the list starts again from the first page and pages to the orders, each once
        orders.findViewById(R.id.id_rdb_unpay).performClick();
        waitFor(() -> rows() == 10);
        list().scrollToPosition(0);
        waitFor(() -> row(0) != null);
        scrollToEnd(list());
        // 11 is 10 + 1. A count of 21 would mean the rows loaded before the switch were kept.
        waitFor(() -> rows() == 11);
    }

    @Test
    public void anOrderIsReceivedRatedDeletedAnotherCancelledAndOnePaidLaterStaysUnpaid() {
        String phone = "13800000922";
        String token = login(phone);
        String address = addAddress(phone);
        String paidLater = placeOrder(token, address, "104", 14, "alipay");
        String cancelled = placeOrder(token, address, "104", 14, "alipay");
        String received = placeOrder(token, address, "104", 14, "cash");
        openOrders(R.id.id_linear_me_all);
        // Rows come newest first: the cash order placed last is row 0, awaiting receipt, and the
        // two alipay ones follow, unpaid.
        waitFor(() -> rows() == 3 && row(0) != null);
        assertEquals(asList("待收货", "待支付", "待支付"), asList(text(row(0), R.id.id_tv_item_order_status),
                text(row(1), R.id.id_tv_item_order_status), text(row(2), R.id.id_tv_item_order_status)));
        // 14 units of product 104 at ￥1.5 each make 21元, with no delivery charge.
        assertTrue(texts(row(0)).contains("共14件商品,合计21元(含运费0元)"));
        assertCourierDialled(0);
        // an ordered item opens its product
        ListView items = row(0).findViewById(R.id.id_lv_item_order);
        items.getChildAt(0).findViewById(R.id.id_tv_item_home_title).performClick();
        Intent product = nextStarted(orders);
        assertEquals(asList(ProductDetailsActivity.class.getName(), "104"), asList(product.getComponent().getClassName(), product.getStringExtra("id")));
        // confirm receipt, then rate
        confirmOn(0, R.id.id_tv_item_order_time_delete, "确认收货吗?");
        waitFor(() -> text(row(0), R.id.id_tv_item_order_status).equals("交易完成"));
        // On the server, receipt moves the order to state 40.
        assertEquals("40", shop().orders.get(received).state);
        row(0).findViewById(R.id.id_tv_item_order_back).performClick();
        // The same row's id_tv_item_order_back button now starts the rating screen.
        RatingActivity rating = open(RatingActivity.class, nextStarted(orders));
        ((RatingBar) rating.findViewById(R.id.id_ratingbar_product)).setRating(5);
        ((RatingBar) rating.findViewById(R.id.id_ratingbar_speed)).setRating(4);
        ((RatingBar) rating.findViewById(R.id.id_ratingbar_attitude)).setRating(3);
        rating.findViewById(R.id.id_tv_submit).performClick();
        // Submitting both finishes the rating screen and relabels the row's button 已评价.
        waitFor(() -> rating.isFinishing() && text(row(0), R.id.id_tv_item_order_back).equals("已评价"));
        assertEquals("感谢您的评价", ShadowToast.getTextOfLatestToast());
        // The float ratings 5, 4 and 3 reach the server as the strings 5.0, 4.0 and 3.0.
        assertEquals(asList("5.0", "4.0", "3.0"), Arrays.asList(shop().orders.get(received).rating));
        // delete it
        confirmOn(0, R.id.id_tv_item_order_time_delete, "确定删除订单吗");
        // Deleting removes the row, so the cancelled order moves up to row 0 and the paid-later
        // one to row 1.
        waitFor(() -> rows() == 2);
        assertTrue(shop().orders.get(received).deleted);
        // cancel an unpaid one
        confirmOn(0, R.id.id_tv_item_order_back, "确定取消订单吗?");
        waitFor(() -> text(row(0), R.id.id_tv_item_order_status).equals("订单取消"));
        assertEquals("0", shop().orders.get(cancelled).state);
        // pay the other later: the payment answers unpaid
        row(1).findViewById(R.id.id_tv_item_order_confirm).performClick();
        // pay hands the payment screen's result back to the orders screen. Here it answers unpaid,
        // so 取消支付 shows and the order stays in state 10.
        pay(orders);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals("10", shop().orders.get(paidLater).state);
    }

    @Test
    public void theUnpaidTabPaysLaterAndCancelsAndTheUndeliveredTabConfirmsReceipt() {
        String phone = "13800000923";
        String token = login(phone);
        String address = addAddress(phone);
        String unpaid = placeOrder(token, address, "104", 14, "alipay");
        String undelivered = placeOrder(token, address, "104", 14, "cash");
        // Entering through the unpaid shortcut shows only the alipay order.
        openOrders(R.id.id_tv_me_unpay);
        waitFor(() -> rows() == 1 && row(0) != null);
        row(0).findViewById(R.id.id_tv_item_order_confirm).performClick();
        // the payment is handed the server's charge for this order whole
        JsonObject charge = JsonParser.parseString(pay(orders)).getAsJsonObject();
        Shop.Order order = shop().orders.get(unpaid);
        // The charge's order_no and amount must equal the order number and charge amount the
        // server holds.
        assertEquals(asList(order.no, order.charge.get("amount")), asList(charge.get("order_no").getAsString(), charge.get("amount").getAsString()));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals("10", shop().orders.get(unpaid).state);
        confirmOn(0, R.id.id_tv_item_order_back, "确定取消订单吗?");
        // A cancelled order leaves the unpaid tab, so its count drops to 0.
        waitFor(() -> rows() == 0);
        assertEquals("0", shop().orders.get(unpaid).state);
        // the undelivered tab
        orders.findViewById(R.id.id_rdb_unsend).performClick();
        waitFor(() -> rows() == 1 && row(0) != null);
        // the popup closed as the back key does leaves the buttons working
        row(0).findViewById(R.id.id_tv_item_order_time_delete).performClick();
        shadowOf(app()).getLatestPopupWindow().dismiss();
        assertCourierDialled(0);
        confirmOn(0, R.id.id_tv_item_order_time_delete, "确认收货吗?");
        waitFor(() -> rows() == 0);
        // Confirming receipt takes the cash order off the undelivered tab and to state 40.
        assertEquals("40", shop().orders.get(undelivered).state);
    }
}
