/*
 * Drives the store screen against the shop that shop() returns. Products are added and removed
 * from the category lists and the model popup while the server's cart and the badge are checked,
 * then the catalogue is cut short to test how the chosen position falls back. The other two tests
 * cover a store opened without a network that finds its agent after a refresh, and a location
 * outside the served area that clears the agent and offers the apply page. In this file server
 * state is changed only while holding shop()'s monitor, and the location properties are removed
 * after each test.
 */
package com.galvevio.qlg.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvevio.cool.util.SpUtils;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.event.FlagChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import shopserver.Data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StoreTest extends ScreenTestBase {

    @After
    public void clearLocation() {
        System.clearProperty("stub.location.lat");
        System.clearProperty("stub.location.lng");
    }

    @Test
    public void storeFindsTheAgentAndSellsFromTheCategoryLists() {
        String phone = "13800000801";
        login(phone);
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        // The store holds two fragments, the category types and the product list; rows are then
        // looked up by their text inside these two views.
        View types = store.getSupportFragmentManager().findFragmentById(R.id.id_frg_store_type).getView();
        View list = store.getSupportFragmentManager().findFragmentById(R.id.id_frg_product_list).getView();
        waitFor(() -> row(list, "鲜肉包") != null);
        // Seeing the first products means the agent was resolved and its id stored as "1".
        assertEquals("1", SpUtils.getString(store, "agentId"));
        assertEquals("早餐送至:武侯区天府大道", store.txt_address.getText().toString());
        click(list, "鲜肉包", R.id.id_iv_list_add);
        waitFor(() -> inCart(phone, "101", "") == 1 && "1".equals(store.txt_num.getText().toString()));
        assertEquals("1", count(list, "鲜肉包"));
        // the cart emptied elsewhere: the server's count hides the badge, and the next + counts from 0
        synchronized (shop()) {
            shop().user(phone).cart.clear();
        }
        ApiRequests.getShoppingCartCount(store);
        // The server now counts 0, so the badge is hidden rather than showing a stale 1; the +
        // that follows then yields 1, not 2.
        waitFor(() -> store.txt_num.getVisibility() == View.GONE);
        click(list, "鲜肉包", R.id.id_iv_list_add);
        waitFor(() -> inCart(phone, "101", "") == 1 && store.txt_num.isShown());
        assertEquals("1", store.txt_num.getText().toString());
        click(list, "鲜肉包", R.id.id_iv_list_reduce);
        waitFor(() -> inCart(phone, "101", "") == 0 && "0".equals(store.txt_num.getText().toString()));
        row(list, "粥粉面").performClick();
        waitFor(() -> row(list, "小米粥") != null && row(list, "鲜肉包") == null);
        // a product with models: + opens the models
        click(list, "小米粥", R.id.id_iv_list_add);
        waitFor(() -> row(popup(), "大碗") != null);
        click(popup(), "大碗", R.id.id_iv_list_add);
        waitFor(() -> inCart(phone, "121", "1212") == 1 && "1".equals(count(popup(), "大碗")));
        assertEquals("1", count(list, "小米粥"));
        click(popup(), "大碗", R.id.id_iv_list_reduce);
        waitFor(() -> inCart(phone, "121", "1212") == 0 && "0".equals(store.txt_num.getText().toString()));
        // opened again, the popup lists no models until the answer for it arrives
        click(list, "小米粥", R.id.id_iv_list_add);
        // Checked straight after the click, with no waitFor, so the adapter is seen before the
        // server answers.
        assertEquals(0, ((RecyclerView) popup().findViewById(R.id.id_rcv_select_city)).getAdapter().getItemCount());
        click(list, "小米粥", R.id.id_tv_item_common_title);
        // Tapping the title instead of + opens the product detail, carrying the product id as the
        // "id" extra.
        assertEquals("121", nextStarted(store).getStringExtra("id"));
        row(types, "零食饮料").performClick();
        waitFor(() -> row(list, "矿泉水") != null);
        // the categories reload shorter than the chosen position: the first category is shown
        List<Data.Category> categories = ((Data) ReflectionHelpers.getField(shop(), "data")).categories;
        List<Data.Category> all = new ArrayList<>(categories);
        synchronized (shop()) {
            // Only the first two categories stay on the server.
            categories.subList(2, categories.size()).clear();
        }
        try {
            EventBus.getDefault().post(new FlagChangeEvent(true));
            waitFor(() -> row(list, "鲜肉包") != null);
        } finally {
            synchronized (shop()) {
                categories.clear();
                categories.addAll(all);
            }
        }
    }

    @Test
    public void aStoreOpenedOfflineFindsItsAgentOnceRefreshed() {
        SpUtils.putString(RuntimeEnvironment.getApplication(), "agentId", "");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        // With no agent stored and no active network, the store shows its no-network panel.
        assertEquals(View.VISIBLE, store.findViewById(R.id.id_linear_no_wifi).getVisibility());
        // The network is put back before the refresh tap, so the retry reaches the server and
        // agent "1" gets stored.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        store.findViewById(R.id.id_tv_home_refresh).performClick();
        waitFor(() -> "1".equals(SpUtils.getString(store, "agentId")));
    }

    @Test
    public void outsideTheServedAreaShowsTheNotServedPanelAndTheApplyPage() {
        System.setProperty("stub.location.lat", "39.9042");
        System.setProperty("stub.location.lng", "116.4074");
        SpUtils.putString(RuntimeEnvironment.getApplication(), "agentId", "1");
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        ApiRequests.getConfig(store);
        waitFor(() -> store.linear_no_data.isShown() && !SpUtils.getString(store, "applyUrl").isEmpty());
        // After the config call, the agent set before the screen opened is cleared and the product
        // content is hidden behind the not-served panel.
        assertEquals("", SpUtils.getString(store, "agentId"));
        assertEquals(View.GONE, store.findViewById(R.id.id_linear_store_content).getVisibility());
        store.findViewById(R.id.id_tv_store_apply).performClick();
        // The apply button opens a screen whose "url" extra is the applyUrl stored from the
        // config.
        assertEquals(SpUtils.getString(store, "applyUrl"), nextStarted(store).getStringExtra("url"));
    }
}
