/*
 * Switches the main tab host to the tab that matches the checked radio button, finding each tab by
 * a tag string read from resources. The me tab is guarded by a stored token. Without one, the
 * group re-checks the home button and the login screen opens instead of the tab.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.galvevio.cool.util.SpUtils;
import com.galvevio.qlg.R;

class MainTabCheckedListener implements RadioGroup.OnCheckedChangeListener{
    final MainActivity activity;
    MainTabCheckedListener(MainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids not listed here leave the current tab unchanged.
        switch (checkedId) {
            case R.id.id_txt_base_home:
                activity.tabHost.setCurrentTabByTag(activity.getResources().getString(R.string.home));
                break;
            case R.id.iv_tab_get:
                activity.tabHost.setCurrentTabByTag(activity.getResources().getString(R.string.store));
                break;
            case R.id.iv_tab_filter:
                activity.tabHost.setCurrentTabByTag(activity.getResources().getString(R.string.box));
                break;
            case R.id.iv_tab_me:
                // not logged in: go back to the home tab and open the login screen
                if (TextUtils.isEmpty(SpUtils.getString(activity, "token"))) {
                    // Checking the home button makes the RadioGroup call this listener again with
                    // the home id, so the home tab is shown before login opens.
                    activity.mainTabGroup.check(R.id.id_txt_base_home);
                    activity.startActivity(new Intent(activity, LoginSMSActivity.class));
                } else {
                    activity.tabHost.setCurrentTabByTag(activity.getResources().getString(R.string.me));
                }
                break;
        }
    }
}
