/*
 * Drives the home tab, the older home screen and the lists they open through Robolectric, against
 * the shop server reached through shop(), and checks both the views and the state the server
 * keeps. Screens opened with start() are recorded in started and destroyed after each test by
 * destroyScreens. MainActivity and other screens built directly with Robolectric.buildActivity are
 * not recorded, so destroyScreens does not destroy them. Helpers seed the server (paidOrder), read
 * it back (inCart), or pair a tap with a waitFor poll (tapCount, addFirstModel), because the
 * screens answer asynchronously and a check made right after a click would still see the old
 * state. row() stays null until the RecyclerView has laid the position out, so the tests wait for
 * a row before touching it.
 */
package com.galvevio.qlg.activity;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvevio.cool.util.SpUtils;
import com.galvevio.cool.view.CoolWebViewActivity;
import com.galvevio.qlg.R;
import com.galvevio.qlg.ShopTestBase;
import com.galvevio.qlg.vo.GetLatestVersionInfoVO;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import shopserver.Shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (Home2Activity), the older home screen (HomeActivity) and the lists it links to. */
public class HomeTest extends ShopTestBase {

    /**
     * Application context used for the SpUtils reads and writes and for the intents that start()
     * builds.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test method, so this list only ever holds the current
     * test's controllers, in the order they were started.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    private <T extends Activity> T start(Class<T> screen) {
        // setup() takes the activity through create, start, resume and visible, so the returned
        // screen is laid out and has already sent its first requests.
        ActivityController<T> controller = Robolectric.buildActivity(screen, new Intent(app, screen)).setup();
        started.add(controller);
        return controller.get();
    }

    /** Destroyed screens leave the event bus, so they do not answer the next test's events. */
    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
    }

    /** The row at the position of the list, once it is laid out, or null. */
    private static View row(View list, int position) {
        // The cast means a view that is not a RecyclerView throws ClassCastException here, and a
        // position that is not laid out yet gives a null holder.
        RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The units of the product (and model) in the user's cart on the server. */
    private static int inCart(String phone, String productId, String modelId) {
        // Matches on both ids, and the first matching line wins; tapCount passes an empty model id
        // for products it adds without a model.
        for (Shop.Line line : shop().user(phone).cart) {
            if (line.productId.equals(productId) && line.modelId.equals(modelId)) {
                return line.quantity;
            }
        }
        // Returning 0 when no line matches lets the checks expect 0 after the last unit is
        // removed, whether the server drops the line or keeps it with no units.
        return 0;
    }

    /** Seeds the server with a paid order of the phone at the agent "1". */
    private static void paidOrder(String phone, String productId, int quantity) {
        // A single-line order whose line points at the product through relatedId and carries the
        // seeded quantity.
        Shop.OrderLine line = new Shop.OrderLine();
        line.type = "P";
        line.relatedId = productId;
        line.quantity = quantity;
        Shop.Order order = new Shop.Order();
        order.phone = phone;
        order.agentId = "1";
        order.state = "20";
        order.time = "2024-05-01 08:00";
        order.lines = Collections.singletonList(line);
        // The count is read and the order stored under one lock, so other code that also locks on
        // the shop cannot interleave; with three orders stored, the new id is "seed3".
        synchronized (shop()) {
            order.id = "seed" + shop().orders.size();
            shop().orders.put(order.id, order);
        }
    }

    /** Taps + or - of a row and waits until the server's cart holds the units and the row shows them. */
    private static void tapCount(String phone, View list, int position, int button, String productId, int units) {
        // The row must already be laid out; a null row throws NullPointerException before the
        // click.
        row(list, position).findViewById(button).performClick();
        // For units 1 this needs one unit in the server cart, a visible count and the text "1";
        // for units 0 it needs an empty cart line and a hidden count, and the text is not checked.
        waitFor(() -> {
            TextView num = row(list, position).findViewById(R.id.id_tv_list_num);
            return inCart(phone, productId, "") == units && (num.getVisibility() == View.VISIBLE) == (units > 0)
                    && (units == 0 || num.getText().toString().equals("" + units));
        });
    }

    /** Adds the first model in the models popup that the row's + opened and waits until the server's cart holds it. */
    private static void addFirstModel(String phone, View list, int position, String productId, String modelId, String modelName) {
        // On a product with models, + opens a models popup instead of adding, and the shadow's
        // latest popup is the one just opened.
        row(list, position).findViewById(R.id.id_iv_list_add).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View models = pop.getContentView().findViewById(R.id.id_rcv_select_city);
        // The models list fills only after the server answers, so its first row is waited for.
        waitFor(() -> row(models, 0) != null);
        assertEquals(modelName, ((TextView) row(models, 0).findViewById(R.id.id_tv_item_common_title)).getText().toString());
        row(models, 0).findViewById(R.id.id_iv_list_add).performClick();
        // Unlike tapCount, the cart line is matched on the chosen model's id, and the popup's own
        // count must read "1".
        waitFor(() -> inCart(phone, productId, modelId) == 1
                && ((TextView) row(models, 0).findViewById(R.id.id_tv_list_num)).getText().toString().equals("1"));
        // opened again, the popup lists no models until the answer for it arrives
        row(list, position).findViewById(R.id.id_iv_list_add).performClick();
        // The popup is fetched again because reopening makes a new latest popup.
        View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.id_rcv_select_city);
        assertEquals(0, ((RecyclerView) again).getAdapter().getItemCount());
    }

    @Test
    public void homeShowsNoticeAndBannersAndOpensTilesAndBanners() {
        // Built directly rather than through start(), so destroyScreens leaves it alone; the
        // breakfast tile below switches its tabHost.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Home2Activity home = start(Home2Activity.class);
        View tips = home.findViewById(R.id.id_linear_home_tips);
        // Waits for three answers together: the notice text, a stored "moneyUrl" ending in
        // "/page/breakfast", and at least one banner page under the pager's first child.
        waitFor(() -> texts(tips).contains("新用户登录即送优惠券，满20元起送")
                && SpUtils.getString(app, "moneyUrl").endsWith("/page/breakfast")
                && ((ViewGroup) ((ViewGroup) home.cycleViewPager.getView()).getChildAt(0)).getChildCount() > 0);
        ((ViewGroup) ((ViewGroup) home.cycleViewPager.getView()).getChildAt(0)).getChildAt(0).performClick();
        // The banner opens the web page screen with the banner's title and link as extras.
        Intent banner = nextStarted(home);
        assertEquals(CoolWebViewActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("早餐节", banner.getStringExtra("title"));
        assertTrue(banner.getStringExtra("url").endsWith("/page/focus1"));
        // Tapping the notice text also opens the web page screen.
        home.findViewById(R.id.id_tv_home_tips).performClick();
        assertEquals(CoolWebViewActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // Closing the notice hides the whole tips row, not just the text.
        home.findViewById(R.id.id_iv_home_tips_close).performClick();
        assertEquals(View.GONE, tips.getVisibility());

        // tiles and titles are parallel arrays: tile i must start the goods list with type i + 1
        // and titles[i], so the third tile (i = 2) sends type "3" and "员工内购".
        int[] tiles = {R.id.id_linear_ershou, R.id.id_linear_product, R.id.id_linear_daigou, R.id.id_linear_jianzhi,
                R.id.id_linear_wujin, R.id.id_linear_shenghuo, R.id.id_linear_tiyu, R.id.id_linear_others};
        String[] titles = {"二手闲置", "自产自销", "员工内购", "邻里兼职", "五金工具", "生活用品", "体育器材", "其他跑腿业务"};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            Intent list = nextStarted(home);
            assertEquals(LookAllGoodsActivity.class.getName(), list.getComponent().getClassName());
            assertEquals("" + (i + 1), list.getStringExtra("type"));
            assertEquals(titles[i], list.getStringExtra("title"));
        }
        // the breakfast tile switches the main screen to the store tab
        home.findViewById(R.id.id_linear_zaocan).performClick();
        // The current tab tag is compared with the store string resource that names the tab.
        assertEquals(main.getString(R.string.store), main.tabHost.getCurrentTabTag());
    }

    @Test
    public void aNewerVersionOffersTheDownloadAndIsForcedWhenTheServerSaysSo() {
        Home2Activity home = start(Home2Activity.class);
        // The popup only appears after the server's latest version has been compared with the
        // installed one.
        waitFor(() -> home.pop != null && home.pop.isShowing());
        // the server's version is stored, so this screen asks no more (the installed one is 1.0)
        assertEquals("1.0.1", SpUtils.getString(app, "version"));
        // A focusable popup with a visible cancel button is the optional update.
        assertTrue(home.pop.isFocusable());
        assertEquals(View.VISIBLE, home.pop.getContentView().findViewById(R.id.id_update_cancel).getVisibility());
        // Confirming closes the popup and queues a download, checked below as the first queued
        // request.
        home.pop.getContentView().findViewById(R.id.id_update_ok).performClick();
        assertFalse(home.pop.isShowing());
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The outer shadowOf exposes the queued request, and the inner one exposes that request's
        // URI.
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("/page/download"));

        // Posted on the default bus, which the screen listens to; with upgrade 'Y' the same popup
        // must show as a forced update, with no focus and no cancel button.
        EventBus.getDefault().post(new Gson().fromJson(
                "{version:{appVersion:'1.0.2',description:'d',upgrade:'Y',downloadUrl:'u'}}", GetLatestVersionInfoVO.BodyEntity.class));
        assertTrue(home.pop.isShowing());
        assertFalse(home.pop.isFocusable());
        assertEquals(View.GONE, home.pop.getContentView().findViewById(R.id.id_update_cancel).getVisibility());
    }

    @Test
    public void offlineShowsTheNoNetworkPanelUntilARefreshFindsTheNetwork() {
        // The active network is saved so it can be put back before the refresh.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the screen shows the no-network panel as it is created.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Home2Activity home = start(Home2Activity.class);
        View panel = home.findViewById(R.id.id_linear_no_wifi);
        assertEquals(View.VISIBLE, panel.getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        home.findViewById(R.id.id_tv_home_refresh).performClick();
        // The refresh click hides the panel at once, before any server answer; the notice then
        // loads normally.
        assertEquals(View.GONE, panel.getVisibility());
        waitFor(() -> texts(home.findViewById(R.id.id_linear_home_tips)).contains("新用户登录即送优惠券，满20元起送"));
    }

    @Test
    public void oldHomeLocatesTheAgentAndSellsTheConvergeGroups() {
        String phone = "13800000071";
        // Logging in stores the token that the cart calls below need.
        login(phone);
        HomeActivity home = start(HomeActivity.class);
        GridView groups = home.findViewById(R.id.id_gv_home_converge);
        // Waits until the agent "1" is stored, the converge grid has two cells and the category
        // grid lists its names.
        waitFor(() -> "1".equals(SpUtils.getString(app, "agentId")) && groups.getChildCount() == 2
                && texts(home.findViewById(R.id.id_grid_home)).contains("包子馒头"));
        assertTrue(home.txt_address.getText().toString().startsWith("配送至:武侯区"));
        assertTrue(texts(groups).containsAll(Arrays.asList("早餐特惠", "早餐套餐八折", "水果季")));

        // Picking a group hides the home scroll view and shows the product panel in its place.
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        assertEquals(View.GONE, home.scrollview.getVisibility());
        View products = home.findViewById(R.id.id_rcv_frg_tq);
        // Row 2 being laid out means at least three rows are on screen before the texts are
        // checked.
        waitFor(() -> row(products, 2) != null);
        assertTrue(texts(home.linear_home_product).containsAll(Arrays.asList("早餐特惠", "鲜肉包", "小米粥", "双人早餐套餐")));
        // Row 0 is a product without models: + then - must bring its cart line to 1 and back to 0.
        tapCount(phone, products, 0, R.id.id_iv_list_add, "101", 1);
        tapCount(phone, products, 0, R.id.id_iv_list_reduce, "101", 0);
        // Row 1 is a product with models, so + goes through the models popup.
        addFirstModel(phone, products, 1, "121", "1211", "小碗");
        // the product panel's back returns to the home content
        home.findViewById(R.id.id_iv_frg_h_p).performClick();
        assertEquals(View.VISIBLE, home.scrollview.getVisibility());

        // links and opened are parallel arrays; both the change-address link and the title open
        // the address list.
        int[] links = {R.id.id_tv_home_ibuy, R.id.id_tv_home_obuy, R.id.id_tv_home_award, R.id.id_tv_home_way,
                R.id.id_linear_add_me, R.id.id_linear_look_all, R.id.id_tv_home_change, R.id.top_title, R.id.top_right_btn};
        Class<?>[] opened = {MyOftenBuyActivity.class, NeighborBuyActivity.class, MyQuanActivity.class, CoolWebViewActivity.class,
                AddMyGoodsActivity.class, LookAllGoodsActivity.class, AddressListActivity.class, AddressListActivity.class,
                SearchActivity.class};
        for (int i = 0; i < links.length; i++) {
            home.findViewById(links[i]).performClick();
            assertEquals(opened[i].getName(), nextStarted(home).getComponent().getClassName());
        }
    }

    @Test
    public void aCategoryOfTheOldHomeOpensTheStoreOnItsParent() {
        login("13800000075");
        // MainActivity must exist before the category click, which switches its tabHost.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric does not host a TabActivity's embedded screens: the store tab's screen is started as the tab would
        StoreActivity store = start(StoreActivity.class);
        // Waiting for this fragment's list to show a product confirms the store has loaded before
        // the category is chosen.
        View products = store.getSupportFragmentManager().findFragmentById(R.id.id_frg_product_list).getView();
        waitFor(() -> ScreenTestBase.row(products, "鲜肉包") != null);
        HomeActivity home = start(HomeActivity.class);
        GridView categories = home.findViewById(R.id.id_grid_home);
        waitFor(() -> texts(categories).contains("时令水果"));
        // Clicks the fourth category cell (position 3); the store tab becomes current and the
        // store screen started earlier then lists a product of that category.
        categories.performItemClick(categories.getChildAt(3), 3, 3);
        assertEquals(main.getString(R.string.store), main.tabHost.getCurrentTabTag());
        waitFor(() -> ScreenTestBase.row(products, "红富士苹果") != null);
    }

    @Test
    public void oldHomeOutsideTheServedAreaShowsTheNoServicePanel() {
        // These system properties set the stubbed location, here outside the served area.
        System.setProperty("stub.location.lat", "29.558");
        System.setProperty("stub.location.lng", "106.577");
        try {
            View panel = start(HomeActivity.class).findViewById(R.id.id_linear_no_data);
            waitFor(panel::isShown);
            assertTrue(texts(panel).contains("当前地址尚未开通服务"));
        } finally {
            System.clearProperty("stub.location.lat");
            System.clearProperty("stub.location.lng");
        }
    }

    @Test
    public void oftenBoughtListsTheHistoryWithCartButtons() {
        String phone = "13800000072";
        login(phone);
        // Two paid orders give the often-bought list two rows, the first with 2 units bought.
        paidOrder(phone, "411", 2);
        paidOrder(phone, "122", 1);
        View list = start(MyOftenBuyActivity.class).findViewById(R.id.id_rcv_my_often);
        waitFor(() -> row(list, 1) != null);
        // The bought-count text holds a line break between its two parts.
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("已购买\n2份", "抽纸")));
        tapCount(phone, list, 0, R.id.id_iv_list_add, "411", 1);
        tapCount(phone, list, 0, R.id.id_iv_list_reduce, "411", 0);
        addFirstModel(phone, list, 1, "122", "1221", "二两");
    }

    @Test
    public void neighboursBuysArePagedAndRefreshed() {
        // Eleven orders from eleven distinct phones, one more than the ten rows the first page
        // shows.
        for (int i = 0; i < 11; i++) {
            paidOrder("1390000" + (1000 + i), "311", 1);
        }
        // No login here, so the agent id the list is fetched for is stored directly.
        SpUtils.putString(app, "agentId", "1");
        NeighborBuyActivity screen = start(NeighborBuyActivity.class);
        RecyclerView list = screen.findViewById(R.id.id_rcv_near_buy);
        waitFor(() -> list.getAdapter().getItemCount() == 10 && row(list, 0) != null);
        assertTrue(texts(row(list, 0)).get(0).endsWith(" 购买了1件商品"));
        list.scrollToPosition(9);
        // After jumping to the last row, a one-pixel scroll fires the scroll listener that asks
        // for the next page.
        list.smoothScrollBy(0, 1);
        waitFor(() -> list.getAdapter().getItemCount() > 10);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(screen.swipeRefreshLayout, "mListener")).onRefresh();
        // the rows are gone until page 1 comes back
        assertEquals(0, list.getAdapter().getItemCount());
        // After the refresh only the first page of ten rows is shown again.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void makingUpGoodsListWithCartButtonsAndModels() {
        String phone = "13800000074";
        login(phone);
        // The list is fetched for the stored agent, so it is set without waiting for a location.
        SpUtils.putString(app, "agentId", "1");
        View list = start(GoBuyMoreActivity.class).findViewById(R.id.id_rcv_my_often);
        // Row 4 being laid out means at least five rows are on screen.
        waitFor(() -> row(list, 4) != null);
        assertTrue(texts(row(list, 0)).contains("矿泉水"));
        tapCount(phone, list, 0, R.id.id_iv_list_add, "311", 1);
        tapCount(phone, list, 0, R.id.id_iv_list_reduce, "311", 0);
        // Row 4 is a product with models, so it goes through the models popup.
        addFirstModel(phone, list, 4, "131", "1311", "甜");
    }
}
