/*
 * Hosts four tabs (home, store, nearby, me) in a TabHost, each backed by an activity started from
 * an Intent. A RadioGroup drives tab changes through MainTabCheckedListener. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, and events from other screens
 * pick a tab by checking a radio button. A category event also stores the category in the static
 * selectedCategory before posting HomeStoreChangeVO.
 */
package com.galvevio.qlg.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.event.ResetEvent2;
import com.galvevio.qlg.event.VisibleEvent2;
import com.galvevio.qlg.vo.GetCategoryVO;
import com.galvevio.qlg.vo.HomeStoreChangeVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends TabActivity {
    /**
     * Static, so the last picked category outlives this instance and can be read without a
     * reference to it.
     */
    public static GetCategoryVO.BodyEntity.CategoryListEntity selectedCategory = null;
    public TabHost tabHost;
    /**
     * Read once in onCreate; null when the launching intent has no "from" extra.
     */
    private String fromExtra = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        App.getInstance().addActivity(this);
        fromExtra = getIntent().getStringExtra("from");
        EventBus.getDefault().register(this);
        tabHost = getTabHost();

        // Tabs are indexed in the order they are added, so home is tab 0, then store, nearby and
        // me.
        Intent intent_home = new Intent().setClass(this, Home2Activity.class);
        TabHost.TabSpec spec = tabHost
                .newTabSpec(getResources().getString(R.string.home))
                .setIndicator(getResources().getString(R.string.home))
                .setContent(intent_home);
        tabHost.addTab(spec);
        Intent intent_store = new Intent().setClass(this, StoreActivity.class);
        spec = tabHost
                .newTabSpec(getResources().getString(R.string.store))
                .setIndicator(getResources().getString(R.string.store))
                .setContent(intent_store);
        tabHost.addTab(spec);
        Intent intent_nearby = new Intent().setClass(this, NearByServiceActivity.class);
        spec = tabHost
                .newTabSpec(getResources().getString(R.string.box))
                .setIndicator(getResources().getString(R.string.box))
                .setContent(intent_nearby);
        tabHost.addTab(spec);
        Intent intent_me = new Intent().setClass(this, MeActivity.class);
        spec = tabHost
                .newTabSpec(getResources().getString(R.string.me))
                .setIndicator(getResources().getString(R.string.me))
                .setContent(intent_me);
        tabHost.addTab(spec);
        tabHost.setCurrentTab(0);
        mainTabGroup = (RadioGroup) findViewById(R.id.main_tab_group);
        // The listener is attached before the initial check, so selecting home also reaches the
        // listener.
        mainTabGroup.setOnCheckedChangeListener(new MainTabCheckedListener(this));
        mainTabGroup.check(R.id.id_txt_base_home);
    }

    RadioGroup mainTabGroup;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // System.exit(0) ends the whole process once this activity is destroyed, taking any other
        // activities in it too.
        System.exit(0);
    }

    @Subscribe
    public void onEventMainThread(VisibleEvent2 event) {
        mainTabGroup.check(R.id.id_txt_base_home);
        // Returns to the home tab, then requests the config.
        ApiRequests.getConfig(MainActivity.this);
    }


    @Subscribe
    public void onEventMainThread(ResetEvent2 event) {
        mainTabGroup.check(R.id.iv_tab_me);
    }

    @Subscribe
    public void onEventMainThread(GetCategoryVO.BodyEntity.CategoryListEntity item) {
        mainTabGroup.check(R.id.iv_tab_get);
        // The category is stored before HomeStoreChangeVO is posted, so subscribers that read
        // selectedCategory see the new value.
        MainActivity.selectedCategory = item;
        EventBus.getDefault().post(new HomeStoreChangeVO("change"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // This tests the extra saved in onCreate, not the one in the new intent. If the first
        // launch carried any non-empty "from" value, every later delivery selects the home tab.
        if (!TextUtils.isEmpty(fromExtra)) {
            mainTabGroup.check(R.id.id_txt_base_home);
        }
        super.onNewIntent(intent);
    }

}
