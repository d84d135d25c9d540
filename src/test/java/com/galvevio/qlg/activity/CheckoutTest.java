/*
 * Tests of checkout, from a cart of six milks to the payment screen, against the in-process shop
 * server. A test opens the cart, fills in an address and a delivery time, and confirms, which
 * starts the payment screen. On that screen it picks a coupon and a payment channel, then checks
 * the confirm and order records the server kept. The helpers chain together: openCartWithMilk
 * returns the cart that confirm takes, and confirm returns the open payment screen.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.view.wheel.WheelView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import shopserver.Shop;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CheckoutTest extends ScreenTestBase {

    /** Six 纯牛奶 (21.0, above the minimum of 20) in the cart; the cart opened. */
    private StoreBoxActivity openCartWithMilk(String phone) {
        // Six adds of the same product make a single line with quantity 6, totalling 21.0 and so
        // above the minimum of 20.
        for (int i = 0; i < 6; i++) {
            ApiRequests.addProductToCart(app(), "132", "");
        }
        waitFor(() -> shop().user(phone).cart.size() == 1 && shop().user(phone).cart.get(0).quantity == 6);
        StoreBoxActivity cart = openCart();
        // The wait also covers the address header's name field. On a blank header the check only
        // passes once the header has been filled in by the loaded data.
        waitFor(() -> shown(cart).contains("共￥21.0") && !text(cart.getWindow().getDecorView(), R.id.id_tv_s_b_name).isEmpty());
        return cart;
    }

    private PayMoneyActivity confirm(StoreBoxActivity cart) {
        cart.findViewById(R.id.id_tv_s_b_confirm).performClick();
        Intent[] next = new Intent[1];
        // The next screen starts asynchronously, so the wait keeps polling. The intent is kept in
        // a one-element array because the lambda cannot assign a local variable.
        waitFor(() -> (next[0] = nextStarted(cart)) != null);
        PayMoneyActivity pay = open(PayMoneyActivity.class, next[0]);
        // The payment screen is ready once the channel list shows its cash-on-delivery entry.
        waitFor(() -> shown(pay).contains("货到付款"));
        return pay;
    }

    /** Drags a wheel up by one row. */
    private static void dragUp(View wheel) {
        // One wheel row is taken as 40 dp, which the screen density converts to pixels. The touch
        // goes down two rows from the top, moves up one row and lifts there.
        float row = 40 * wheel.getResources().getDisplayMetrics().density;
        for (float[] touch : new float[][]{{MotionEvent.ACTION_DOWN, 2 * row}, {MotionEvent.ACTION_MOVE, row}, {MotionEvent.ACTION_UP, row}}) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, (int) touch[0], 10, touch[1], 0));
        }
    }

    private static Shop.Order orderOf(String phone) {
        // Returns the first order the server holds for the phone, or null if there is none.
        return shop().orders.values().stream().filter(o -> o.phone.equals(phone)).findFirst().orElse(null);
    }

    @Test
    public void checkoutNeedsAnAddressAndTimeThenPaysWithACouponAndStaysUnpaid() {
        String phone = "13800000911";
        String token = login(phone);
        StoreBoxActivity cart = openCartWithMilk(phone);
        assertTrue(shown(cart).contains("示例商城需要您的详细地址，请点击添加"));
        cart.findViewById(R.id.id_tv_s_b_confirm).performClick();
        // Without an address, confirm shows a toast and does not go on to payment.
        assertEquals("您需要补充完整地址哦", ShadowToast.getTextOfLatestToast());
        // pick the address from the list
        addAddress(phone);
        cart.findViewById(R.id.id_linear_s_b_addr).performClick();
        AddressListActivity addresses = open(AddressListActivity.class, nextStarted(cart));
        RecyclerView addressRows = addresses.findViewById(R.id.id_rcv_address_list);
        waitFor(() -> addressRows.getChildCount() == 1);
        addressRows.getChildAt(0).performClick();
        waitFor(() -> addresses.isFinishing() && shown(cart).contains("成都  桐梓林小区  1栋1单元101"));
        // pick the next day on the schedule wheels
        cart.findViewById(R.id.id_linear_select_time).performClick();
        WheelView day = (WheelView) popup(R.id.id_day);
        // The drag is repeated until the day wheel settles on its second day. A single drag that
        // does not register therefore only costs another round.
        waitFor(() -> {
            dragUp(day);
            return day.getCurrentItem() == 1;
        });
        // Reads the server's schedule to learn which day and first slot the wheels now show.
        Map<?, ?> nextDay = (Map<?, ?>) ((List<?>) body("/receiveSchedule/getReceiveScheduleList.do", token, null).get("list")).get(1);
        Map<?, ?> slot = (Map<?, ?>) ((List<?>) nextDay.get("list")).get(0);
        popup(R.id.id_iv_pop_confirm).performClick();
        assertEquals("" + nextDay.get("text") + slot.get("content"), text(cart.getWindow().getDecorView(), R.id.id_tv_s_b_time));
        PayMoneyActivity pay = confirm(cart);
        Shop.Confirm confirmed = shop().confirms.values().stream().filter(c -> c.phone.equals(phone)).findFirst().get();
        // The server's confirm record keeps the date and slot id that were chosen on the wheels.
        assertEquals(asList(nextDay.get("date"), slot.get("id")), asList(confirmed.date, confirmed.scheduleId));
        // items, fees, coupon count and channels
        assertTrue(shown(pay).toString(), shown(pay).containsAll(asList("纯牛奶", "X6", "￥21.0", "有1张优惠券", "合计:￥21  优惠券:￥0",
                "应付:￥21", "￥21", "支付宝", "微信支付")));
        // only a usable coupon applies
        pay.findViewById(R.id.id_linear_pay_quan).performClick();
        MyQuanActivity coupons = open(MyQuanActivity.class, nextStarted(pay));
        RecyclerView couponRows = coupons.findViewById(R.id.id_rcv_my_quan);
        waitFor(() -> couponRows.getChildCount() == 3);
        assertTrue(shown(coupons).containsAll(asList("可使用", "不可用", "已过期")));
        // Row 1 is the coupon that cannot be used; tapping it leaves the list open. Row 0 is the
        // usable one, and picking it closes the list.
        couponRows.getChildAt(1).performClick();
        assertFalse(coupons.isFinishing());
        couponRows.getChildAt(0).performClick();
        assertTrue(coupons.isFinishing());
        // The coupon takes 5 off the 21, leaving 16.0 to pay.
        assertTrue(shown(pay).toString(), shown(pay).containsAll(asList("新人专享满20减5", "￥5.0", "合计:￥21  优惠券:￥5", "应付:￥16.0", "￥16.0")));
        // pay by wx: the payment answers unpaid
        ListView channels = pay.findViewById(R.id.id_lv_s_b_pay_way);
        // Item 1 in the channel list is the wx channel.
        channels.performItemClick(channels.getChildAt(1), 1, 1);
        pay.findViewById(R.id.id_tv_s_b_confirm).performClick();
        assertTrue(pay(pay).contains("\"channel\":\"wx\""));
        assertEquals("取消支付", ((TextView) popup(R.id.id_update_content)).getText().toString());
        Shop.Order order = orderOf(phone);
        // compareTo returns 0 when the amounts are equal whatever their scale, so a stored 16.00
        // still matches 16. State "10" is what an unpaid order holds here.
        assertEquals(asList("10", "wx", 0), asList(order.state, order.channel, order.payment.compareTo(new BigDecimal("16"))));
        assertFalse(order.couponId.isEmpty());
        popup(R.id.id_update_ok).performClick();
        // Confirming the cancel-payment popup goes to the main screen and closes the payment
        // screen.
        assertEquals(MainActivity.class.getName(), nextStarted(pay).getComponent().getClassName());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderForDelivery() {
        String phone = "13800000912";
        login(phone);
        addAddress(phone);
        StoreBoxActivity cart = openCartWithMilk(phone);
        // back on the cart, confirm waits for the reloaded lines
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(cart);
        cart.findViewById(R.id.id_tv_s_b_confirm).performClick();
        waitFor(() -> ((ListView) cart.findViewById(R.id.id_lv_s_b)).getChildCount() == 1);
        PayMoneyActivity pay = confirm(cart);
        ListView channels = pay.findViewById(R.id.id_lv_s_b_pay_way);
        // Item 2 in the channel list is cash on delivery.
        channels.performItemClick(channels.getChildAt(2), 2, 2);
        pay.findViewById(R.id.id_tv_s_b_confirm).performClick();
        waitFor(pay::isFinishing);
        assertEquals("订单已提交,请到我的订单中查看", ShadowToast.getTextOfLatestToast());
        // A cash order is placed directly with state "20", and the screen opens nothing further,
        // as the assertNull on the next started intent shows.
        assertEquals(asList("20", "cash"), asList(orderOf(phone).state, orderOf(phone).channel));
        assertNull(nextStarted(pay));
        // with no confirm info (an unknown order) the coupon row opens nothing
        int toasts = ShadowToast.shownToastCount();
        PayMoneyActivity unknown = open(PayMoneyActivity.class, new Intent(app(), PayMoneyActivity.class).putExtra("id", "0"));
        // The payment screen for order "0" gets no confirm info back and shows a toast. The test
        // waits for the toast count to rise before tapping.
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        unknown.findViewById(R.id.id_linear_pay_quan).performClick();
        assertNull(nextStarted(unknown));
    }
}
