package com.galvevio.qlg;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.SpUtils;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import shopserver.Shop;
import shopserver.ShopServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app in Robolectric against the shop server stand-in on port 9001. */
@RunWith(ShopTestRunner.class)
public abstract class ShopTestBase {

    protected static ShopServer server;

    /** Each test class runs in a JVM of its own (pom.xml), on a server fresh from the seed data. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = ShopServer.start(9001);
    }

    /**
     * Screens stay subscribed to the static EventBus after their test and would take the next test's
     * events: each test runs on a bus of its own.
     */
    @Before
    @After
    public void newEventBus() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Before
    public void forgetLoadingDialog() {
        // AppUtil keeps the loading dialog in a static field; one an earlier test left open belongs to that test's windows
        ReflectionHelpers.setStaticField(AppUtil.class, "loadingDialog", null);
    }

    protected static Shop shop() {
        return server.shop();
    }

    /**
     * Runs the main looper, with the HTTP threads answering in between, until the condition holds, for about 15 s
     * (counted in sleeps: Robolectric's clock, which System.currentTimeMillis reads here, also moves when a thread sleeps).
     */
    protected static void waitFor(BooleanSupplier condition) {
        for (int tries = 0; ; tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", tries < 750);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Logs the phone in with the captcha that the server issued, as the login screen does, and stores the token. */
    protected static String login(String phone) {
        JsonObject body = new JsonObject();
        body.addProperty("loginName", phone);
        shop().call("/customerAccount/captcha.do", "", body);
        body.addProperty("captcha", shop().captchaFor(phone));
        Map<?, ?> answer = shop().call("/customerAccount/login.do", "", body);
        String token = (String) ((Map<?, ?>) answer.get("body")).get("token");
        SpUtils.putString(RuntimeEnvironment.getApplication(), "token", token);
        SpUtils.putString(RuntimeEnvironment.getApplication(), "phone", phone);
        return token;
    }

    /** The next activity the given one started, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
