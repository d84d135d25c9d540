package com.galvevio.qlg;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.galvevio.cool.view.CoolGuideActivity;
import com.galvevio.qlg.activity.Home2Activity;
import com.galvevio.qlg.activity.MainActivity;
import com.galvevio.qlg.activity.MeActivity;
import com.galvevio.qlg.activity.NearByServiceActivity;
import com.galvevio.qlg.activity.StartActivity;
import com.galvevio.qlg.activity.StoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the README's run command: launches the app from StartActivity against the shop
 * server stand-in, follows it through the guide to MainActivity and its four tabs, and prints what each
 * screen shows. Run with: mvn -B -q test -Dtest=RunApp
 */
public class RunApp extends ShopTestBase {

    @Test
    public void run() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        show("StartActivity", start);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity guide = Robolectric.buildActivity(CoolGuideActivity.class, nextStarted(start)).setup().get();
        ((ViewPager) guide.findViewById(R.id.cool_guide_pager)).setCurrentItem(2); // the last page shows the start button
        show("CoolGuideActivity", guide);
        guide.findViewById(R.id.cool_guide_start).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(guide)).setup().get();
        login("13800000000");
        show("MainActivity", main);
        // Robolectric does not host a TabActivity's embedded screens, so each tab's screen is started as the tab would.
        int[] tabs = {R.id.id_txt_base_home, R.id.iv_tab_get, R.id.iv_tab_filter, R.id.iv_tab_me};
        Class<?>[] screens = {Home2Activity.class, StoreActivity.class, NearByServiceActivity.class, MeActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            Activity tab = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            show("tab " + main.tabHost.getCurrentTabTag() + ": " + screens[i].getSimpleName(), tab);
        }
    }

    private static void idle(int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            waitFor(() -> true);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void show(String name, Activity activity) {
        idle(2);
        System.out.println("== " + name + " ==");
        System.out.println("   " + String.join(" | ", texts(activity.getWindow().getDecorView())));
    }
}
