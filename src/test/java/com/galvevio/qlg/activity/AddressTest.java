/*
 * Robolectric tests that drive the address screens against the in-process shop server supplied by
 * ShopTestBase, checking both what the screens show and what the server stores. Addresses are
 * seeded through the server's address call, then picked, created, edited or deleted through the
 * store, list, form and community picker screens, each opened from the intent the previous screen
 * started. The screens share state through the preferences read with SpUtils: picking an address
 * sets addressId and agentId, and the store title follows them. Some tests set system properties
 * under "stub.location." before a locating step, and backHome clears them after each test so one
 * test's position never reaches the next.
 */
package com.galvevio.qlg.activity;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.galvevio.cool.util.SpUtils;
import com.galvevio.qlg.R;
import com.galvevio.qlg.ShopTestBase;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import shopserver.Shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AddressTest extends ShopTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void backHome() {
        // Clears every key the tests set, whether or not the test set it; clearing an absent
        // property does nothing.
        for (String key : Arrays.asList("lat", "lng", "city", "district", "street")) System.clearProperty("stub.location." + key);
    }

    /** Lays the list out and returns its row. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView built in a test has no size, so it creates no row views until it is
        // measured and laid out; the fixed 480 by 2000 pixel box gives room for the rows these
        // tests use. A row that would fall beyond the box is not created, and findViewByPosition
        // then returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Saves an address for the user through the same server call the app uses, and returns the id
     * the server gave it.
     */
    private static String savedAddress(String phone, String communityId) {
        JsonObject body = new JsonObject();
        for (String[] kv : new String[][]{{"type", "ADD"}, {"consignee", "张三"}, {"mobile", "13900001111"}, {"sex", "M"},
                {"areacode", "028"}, {"communityId", communityId}, {"address", "1栋1单元"}}) body.addProperty(kv[0], kv[1]);
        // login(phone) supplies the token, so the address belongs to that user.
        shop().call("/customerAddress/addressOperate.do", login(phone), body);
        List<Shop.Address> list = shop().user(phone).addresses;
        // Takes the last address in the user's list, which relies on the server appending a new
        // address at the end.
        return list.get(list.size() - 1).id;
    }

    /**
     * Opens the address list the way a user does, by tapping the store's title, and builds the
     * screen from the intent that tap started.
     */
    private AddressListActivity addressListFromStore(StoreActivity store) {
        store.findViewById(R.id.top_title).performClick();
        return Robolectric.buildActivity(AddressListActivity.class, nextStarted(store)).setup().get();
    }

    @Test
    public void pickingAnAddressFindsItsAgentAndRetitlesTheStore() {
        String id = savedAddress("13800001001", "5");
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        // The store first settles on agent 1. The test waits for this so that the later check for
        // agent 2 can only pass because of the address pick.
        waitFor(() -> "1".equals(SpUtils.getString(app, "agentId")));
        AddressListActivity screen = addressListFromStore(store);
        RecyclerView list = screen.findViewById(R.id.id_rcv_address_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        // The row shows the consignee with a title from the saved sex, then the mobile, then the
        // community name and the address detail.
        assertEquals(Arrays.asList("张三 先生", "13900001111", "春熙花园  1栋1单元"), texts(row));
        row.performClick();
        // The pick closes the list only after its work is done, so the preference checks below run
        // after it finishes.
        waitFor(screen::isFinishing);
        assertEquals(id, SpUtils.getString(app, "addressId"));
        assertEquals("2", SpUtils.getString(app, "agentId"));
        assertEquals("早餐送至:春熙花园", store.txt_address.getText().toString());
    }

    @Test
    public void theCurrentPositionChoosesTheAgentThere() {
        login("13800001002");
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        waitFor(() -> "1".equals(SpUtils.getString(app, "agentId")));
        AddressListActivity screen = addressListFromStore(store);
        // The position is set after the list is open and before the locate tap, so only the tap's
        // lookup reads it.
        System.setProperty("stub.location.lat", "30.656");
        System.setProperty("stub.location.lng", "104.08");
        System.setProperty("stub.location.district", "锦江区");
        System.setProperty("stub.location.street", "春熙路");
        screen.findViewById(R.id.id_tv_address_loc).performClick();
        waitFor(screen::isFinishing);
        assertEquals("2", SpUtils.getString(app, "agentId"));
        assertEquals("早餐送至:锦江区春熙路", store.txt_address.getText().toString());
        // from the cart the list offers no locating
        AddressListActivity fromCart = Robolectric.buildActivity(AddressListActivity.class,
                new Intent(app, AddressListActivity.class).putExtra("box", "box")).setup().get();
        // A list opened with the "box" extra hides the locate row.
        assertEquals(View.GONE, fromCart.findViewById(R.id.id_tv_address_loc).getVisibility());
    }

    @Test
    public void aNewAddressIsSavedWithTheCityAndCommunityPicked() {
        login("13800001003");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        list.findViewById(R.id.id_tv_add_address).performClick();
        AddAddressActivity screen = Robolectric.buildActivity(AddAddressActivity.class, nextStarted(list)).setup().get();
        // the community is picked in a city
        screen.findViewById(R.id.id_et_address_district).performClick();
        // Tapping the community field before choosing a city shows a toast and starts no picker,
        // as the assertNull on the next started intent shows.
        assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(screen));
        screen.findViewById(R.id.id_et_address_city).performClick();
        RecyclerView cities = screen.pop.getContentView().findViewById(R.id.id_rcv_select_city);
        // The city popup loads its rows asynchronously; the test waits for both cities before
        // tapping the first one.
        waitFor(() -> cities.getAdapter().getItemCount() == 2);
        row(cities, 0).performClick();
        assertEquals("成都", screen.tv_city.getText().toString());
        screen.findViewById(R.id.id_et_address_district).performClick();
        Intent pick = nextStarted(screen);
        // The picker is told the chosen city through the "city" extra.
        assertEquals("成都", pick.getStringExtra("city"));
        SelectLocation2Activity picker = Robolectric.buildActivity(SelectLocation2Activity.class, pick).setup().get();
        RecyclerView near = picker.findViewById(R.id.id_rcv_select_loc_loc);
        waitFor(() -> near.getAdapter().getItemCount() > 0);
        row(near, 0).performClick();
        // A community inside the chosen city is accepted at once and closes the picker, which
        // fills the form's community field.
        assertTrue(picker.isFinishing());
        String community = ((TextView) screen.findViewById(R.id.id_et_address_district)).getText().toString();
        ((EditText) screen.findViewById(R.id.id_et_address_name)).setText("李四");
        ((EditText) screen.findViewById(R.id.id_et_address_address)).setText("2栋3号");
        // Choosing the woman button saves sex "F", as checked below.
        screen.findViewById(R.id.id_rdb_add_address_woman).performClick();
        // an empty or a wrong mobile is refused before anything is sent
        screen.findViewById(R.id.cool_top_right).performClick();
        // With the mobile still empty, validation fails on the missing field before the format is
        // checked.
        assertEquals("有选项未输入，请检查", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.id_et_address_phone)).setText("1234");
        screen.findViewById(R.id.cool_top_right).performClick();
        assertEquals("手机号码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.id_et_address_phone)).setText("13900002222");
        screen.findViewById(R.id.cool_top_right).performClick();
        waitFor(screen::isFinishing);
        Shop.Address saved = shop().user("13800001003").addresses.get(0);
        assertEquals(Arrays.asList("李四", "13900002222", "F", "028", "2栋3号"),
                Arrays.asList(saved.consignee, saved.mobile, saved.sex, saved.areacode, saved.address));
        // The stored community id matches the community name the picker wrote into the form, read
        // back at the end of this test.
        assertEquals("3", saved.communityId);
        assertEquals("神仙树小区", community);
    }

    @Test
    public void anAddressIsEditedAndDeletedAfterTheConfirm() {
        savedAddress("13800001004", "4");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.id_rcv_address_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).findViewById(R.id.id_iv_item_address_edit).performClick();
        Intent edit = nextStarted(list);
        AddAddressActivity screen = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        EditText name = screen.findViewById(R.id.id_et_address_name);
        // The form loads the address asynchronously, so the name field stays empty until the data
        // has arrived.
        waitFor(() -> name.getText().length() > 0);
        // texts lists the window's visible texts in layout order: the title, the save button, the
        // form fields filled from the saved address, and the delete button that only appears when
        // editing.
        assertEquals(Arrays.asList("编辑地址", "保存", "张三", "先生", "女士", "13900001111", "成都", "金茂花园", "1栋1单元", "删除地址"),
                texts(screen.getWindow().getDecorView()));
        assertTrue(((RadioButton) screen.findViewById(R.id.id_rdb_add_address_man)).isChecked());
        // standing in 重庆, its 解放碑小区 is not taken for this address in 成都
        System.setProperty("stub.location.city", "重庆市");
        System.setProperty("stub.location.lat", "29.557");
        System.setProperty("stub.location.lng", "106.577");
        screen.findViewById(R.id.id_et_address_district).performClick();
        SelectLocation2Activity picker = Robolectric.buildActivity(SelectLocation2Activity.class, nextStarted(screen)).setup().get();
        RecyclerView near = picker.findViewById(R.id.id_rcv_select_loc_loc);
        waitFor(() -> near.getAdapter().getItemCount() > 0);
        // With the position set in the other city, the first nearby community also lies in that
        // city.
        assertEquals("解放碑小区", picker.mDatas.get(0).getName());
        row(near, 0).performClick();
        // The pick is refused with a toast, so the community saved for this address stays
        // unchanged.
        assertEquals("该地点不在你所选城市内,请使用搜索", ShadowToast.getTextOfLatestToast());
        name.setText("王五");
        screen.findViewById(R.id.cool_top_right).performClick();
        waitFor(screen::isFinishing);
        // Saving still succeeds, and only the consignee changes on the server.
        assertEquals("王五", shop().user("13800001004").addresses.get(0).consignee);

        // Reusing the edit intent opens a new form on the same, now renamed, address.
        AddAddressActivity again = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        again.findViewById(R.id.id_tv_address_delete).performClick();
        again.pop.getContentView().findViewById(R.id.id_update_cancel).performClick();
        // Cancel only closes the confirm popup; the address stays until the delete is confirmed
        // with OK.
        assertFalse(again.pop.isShowing());
        again.findViewById(R.id.id_tv_address_delete).performClick();
        again.pop.getContentView().findViewById(R.id.id_update_ok).performClick();
        waitFor(again::isFinishing);
        assertTrue(shop().user("13800001004").addresses.isEmpty());
    }

    @Test
    public void thePickerListsNearTheFixTheMapAndTheKeywordAndKeepsToTheCity() {
        // No position properties are set here, so the picker searches around its default position,
        // while the extra asks for a different city.
        SelectLocation2Activity picker = Robolectric.buildActivity(SelectLocation2Activity.class,
                new Intent(app, SelectLocation2Activity.class).putExtra("city", "重庆")).setup().get();
        RecyclerView list = picker.findViewById(R.id.id_rcv_select_loc_loc);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("神仙树小区", picker.mDatas.get(0).getName());
        // the fix is in 成都, so a community near it is not taken for 重庆
        row(list, 0).performClick();
        assertEquals("该地点不在你所选城市内,请使用搜索", ShadowToast.getTextOfLatestToast());
        // A refused pick leaves the picker open, so the user can search instead.
        assertFalse(picker.isFinishing());
        // moving the map lists the communities around its new centre
        picker.mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(30.72, 104.13)).build()));
        // The null check lets the wait poll while the picker has no list yet.
        waitFor(() -> picker.mDatas != null && "北城花园".equals(picker.mDatas.get(0).getName()));
        // a keyword search lists by name anywhere, and its pick is taken
        picker.et_key.setText("解放碑");
        // Pressing Enter in the keyword field starts the name search.
        picker.et_key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> picker.mDatas != null && picker.mDatas.size() == 1 && "解放碑小区".equals(picker.mDatas.get(0).getName()));
        // A pick from the keyword search is accepted even though the earlier nearby pick in this
        // city was refused.
        row(list, 0).performClick();
        assertTrue(picker.isFinishing());
    }
}
