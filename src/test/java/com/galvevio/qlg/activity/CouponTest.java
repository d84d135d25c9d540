/*
 * Checks that the coupon list opened from the personal screen loads in pages as it is scrolled.
 * The test adds coupons to the user's record on the in-process server and waits for the first
 * page. It then scrolls until the rest has loaded.
 */
package com.galvevio.qlg.activity;

import android.support.v7.widget.RecyclerView;

import com.galvevio.qlg.R;

import org.junit.Test;

import shopserver.Shop;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CouponTest extends ScreenTestBase {

    @Test
    public void myCouponsFromMeArePagedAsTheListScrolls() {
        String phone = "13800000931";
        login(phone);
        // twelve more coupons besides the three a new user gets: two pages
        for (int i = 1; i <= 12; i++) {
            Shop.Coupon coupon = new Shop.Coupon();
            coupon.id = "c" + phone + i;
            coupon.validAmount = "" + i;
            coupon.limitAmount = "30";
            coupon.description = "满30减" + i;
            coupon.validTime = "2099-12-31";
            shop().user(phone).coupons.add(coupon);
        }
        MeActivity me = open(MeActivity.class, null);
        me.findViewById(R.id.id_tv_me_quan).performClick();
        MyQuanActivity coupons = open(MyQuanActivity.class, nextStarted(me));
        RecyclerView list = coupons.findViewById(R.id.id_rcv_my_quan);
        // The first page holds 10 coupons.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(shown(coupons).toString(), shown(coupons).containsAll(asList("￥5", "满20使用", "新人专享满20减5", "未使用", "已过期")));
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        // Scrolls again so the last row is laid out; position 14 is the twelfth coupon added.
        scrollToEnd(list);
        assertEquals("满30减12", text(list.getLayoutManager().findViewByPosition(14), R.id.id_tv_item_quan_tips));
    }
}
