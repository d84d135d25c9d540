/*
 * Drives the app's first screens under Robolectric: launch builds the launcher, runs its delayed
 * hand-off and returns the intent it started, and each test follows that intent into the next
 * screen. The stored "firstin" preference chooses the route: without it the guide comes first and
 * sets the flag on leaving, and with it the main screen opens at once so its tab bar, including
 * the login gate on the Me tab, can be exercised.
 */
package com.galvevio.qlg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;

import com.galvevio.cool.util.PreferenceUtils;
import com.galvevio.cool.view.CoolGuideActivity;
import com.galvevio.qlg.R;
import com.galvevio.qlg.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends ShopTestBase {

    /** Starts the launcher screen and lets its delay run out; returns the screen it opened. */
    static Intent launch() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The main looper is paused under Robolectric, so delayed posts run only when time is
        // advanced; three seconds must cover the launcher's delay or the isFinishing check fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(start.isFinishing());
        return nextStarted(start);
    }

    @Test
    public void firstLaunchGoesThroughTheGuideToMain() {
        Intent guide = launch();
        assertEquals(CoolGuideActivity.class.getName(), guide.getComponent().getClassName());
        Activity guideScreen = Robolectric.buildActivity(CoolGuideActivity.class, guide).setup().get();
        guideScreen.findViewById(R.id.cool_guide_start).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(guideScreen).getComponent().getClassName());
        // Leaving the guide stores "true", which is what routes every later launch straight to the
        // main screen.
        assertEquals("true", PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "firstin"));
    }

    @Test
    public void laterLaunchOpensMainAndEachTab() {
        // Presetting the flag skips the guide, so launch returns the main screen's intent
        // directly.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "firstin", "true");
        Intent main = launch();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TabHost tabs = screen.tabHost;
        // Home is the tab shown first, at index 0, which the Me-tab check below relies on.
        assertEquals("首页", tabs.getCurrentTabTag());
        screen.findViewById(R.id.iv_tab_get).performClick();
        assertEquals(screen.getString(R.string.store), tabs.getCurrentTabTag());
        screen.findViewById(R.id.iv_tab_filter).performClick();
        assertEquals(screen.getString(R.string.box), tabs.getCurrentTabTag());
        // the Me tab needs a login: without a token the login screen opens and home stays
        screen.findViewById(R.id.iv_tab_me).performClick();
        assertEquals(0, tabs.getCurrentTab());
        assertEquals(LoginSMSActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        login("13800000001");
        screen.findViewById(R.id.iv_tab_me).performClick();
        assertEquals(screen.getString(R.string.me), tabs.getCurrentTabTag());
        // each tab's screen opens
        for (Class<? extends Activity> tab : Arrays.asList(Home2Activity.class, StoreActivity.class,
                NearByServiceActivity.class, MeActivity.class)) {
            // Each tab's activity is built on its own, outside the TabHost; a decor view holding
            // some text shows that its layout was inflated and filled.
            Activity shown = Robolectric.buildActivity(tab).setup().get();
            assertFalse(texts(shown.getWindow().getDecorView()).isEmpty());
        }
    }
}
