package com.galvevio.qlg.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galvevio.cool.util.SpUtils;
import com.galvevio.qlg.R;
import com.galvevio.qlg.ShopTestBase;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.Shop;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the screen tests: the screens a test opens are destroyed after it, so they stop taking events; list rows, popups, carts on the server. */
abstract class ScreenTestBase extends ShopTestBase {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The shown view with the id in the newest window that has one: the popup shown last. */
    static View popup(int id) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static List<String> shown(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** An address in 桐梓林小区 (the 武侯店 agent serves it), added through the app's request; returns its id. */
    static String addAddress(String phone) {
        ApiRequests.addressOperate(app(), "", "张三", phone, "M", "028", "1", "1栋1单元101", "ADD");
        waitFor(() -> !shop().user(phone).addresses.isEmpty());
        return shop().user(phone).addresses.get(0).id;
    }

    /** Opens the cart as the user does: the store tab locates the agent (agentId), then the cart badge. */
    StoreBoxActivity openCart() {
        StoreActivity store = open(StoreActivity.class, null);
        waitFor(() -> !SpUtils.getString(app(), "agentId").isEmpty());
        store.rel_box.performClick();
        return open(StoreBoxActivity.class, nextStarted(store));
    }

    /** Waits for the payment the screen starts, lets the payment stand-in answer it and hands the answer back; returns the charge. */
    static String pay(Activity screen) {
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null && shadowOf(screen)
                .peekNextStartedActivityForResult().intent.getComponent().getClassName().equals(WXPayEntryActivity.class.getName()));
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity payment = Robolectric.buildActivity(WXPayEntryActivity.class, request).setup().get();
        shadowOf(screen).receiveResult(request, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        return request.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE");
    }

    /** Scrolls the list to its end as a fling does, so that its scroll listener sees the scroll stop there. */
    static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    static JsonObject json(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    static Map<?, ?> body(String path, String token, JsonObject request) {
        return (Map<?, ?>) shop().call(path, token, request).get("body");
    }

    /** Places an order through the server as checkout does (cart line, confirm, place with the channel); returns its id. */
    static String placeOrder(String token, String addressId, String productId, int units, String channel) {
        for (int i = 0; i < units; i++) {
            shop().call("/shoppingCart/buy.do", token, json("productId", productId));
        }
        Map<?, ?> line = (Map<?, ?>) ((List<?>) body("/shoppingCart/getShoppingCartList.do", token, null).get("cartList")).get(0);
        Map<?, ?> period = (Map<?, ?>) body("/shoppingCart/getShoppingCartListInfo.do", token, null).get("peroid");
        JsonObject confirm = json("agentId", "1", "customerAddressId", addressId,
                "receiveScheduleDate", (String) period.get("date"), "receiveScheduleId", (String) period.get("id"));
        JsonArray lines = new JsonArray();
        lines.add(json("id", (String) line.get("id")));
        confirm.add("shoppingCartList", lines);
        String confirmId = (String) body("/order/confirm.do", token, confirm).get("id");
        shop().call("/order/place.do", token, json("confirmId", confirmId, "pingChannel", channel));
        return shop().confirms.get(confirmId).orderId;
    }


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

    static String text(Activity screen, int id) {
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
