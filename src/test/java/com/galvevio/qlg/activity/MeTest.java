/*
 * Covers the Me tab and the screens it leads to: the account summary and its entries, settings
 * with pages, cache clearing and logout, message centre paging, feedback and sharing. Each test
 * seeds the shop server or logs in first, drives the screens through Robolectric, then checks the
 * views, the started intents or what the server kept.
 */
package com.galvevio.qlg.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galvevio.cool.share.CoolShareActivity;
import com.galvevio.cool.util.SpUtils;
import com.galvevio.cool.view.CoolWebViewActivity;
import com.galvevio.qlg.R;
import com.galvevio.qlg.ShopTestBase;
import com.galvevio.qlg.api.ApiRequests;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import shopserver.Shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeTest extends ShopTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Logs the phone in and opens the Me tab once its account summary has arrived. */
    private static MeActivity me(String phone) {
        // Login stores the token; the summary request is asynchronous, so the name view showing
        // the phone marks its arrival.
        login(phone);
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        TextView name = me.findViewById(R.id.id_tv_me_name);
        waitFor(() -> phone.equals(name.getText().toString()));
        return me;
    }

    private static Intent click(Activity screen, int id) {
        // Returns the intent the click started, taken from the helper that records started
        // screens.
        screen.findViewById(id).performClick();
        return nextStarted(screen);
    }

    @Test
    public void meShowsTheAccountAndOpensEachEntry() {
        String phone = "13800000064";
        // Two orders in state "10" with no agent make the count shown below read "2"; ids use the
        // current order count, so with five stored they are "me-105" and "me-106".
        for (String state : new String[]{"10", "10"}) {
            Shop.Order order = new Shop.Order();
            order.id = "me-" + state + shop().orders.size();
            order.phone = phone;
            order.state = state;
            order.agentId = "";
            shop().orders.put(order.id, order);
        }
        MeActivity me = me(phone);
        assertEquals("2", ((TextView) me.findViewById(R.id.id_tv_me_daifu)).getText().toString());
        assertEquals(View.GONE, me.findViewById(R.id.id_tv_me_dai).getVisibility());
        // entries and screens are parallel arrays, checked pair by pair.
        int[] entries = {R.id.id_tv_me_quan, R.id.id_tv_me_unpay, R.id.id_tv_me_address, R.id.id_tv_me_my_fabu,
                R.id.id_iv_me_notice, R.id.id_tv_me_feedback, R.id.id_tv_me_share, R.id.id_iv_me_set};
        Class<?>[] screens = {MyQuanActivity.class, OrderActivlty.class, AddressListActivity.class, MySendedGoodsActivity.class,
                MessageCenterActivity.class, FeedBackActivity.class, CoolShareActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(screens[i].getName(), click(me, entries[i]).getComponent().getClassName());
        }
        Intent help = click(me, R.id.id_tv_me_help);
        assertEquals("帮助中心", help.getStringExtra("title"));
        assertEquals("https://shop.example:9001/customerInterface/page/help", help.getStringExtra("url"));
        Intent call = click(me, R.id.id_tv_me_contact);
        // Action and data are joined into one string so a single assertion checks both.
        assertEquals(Intent.ACTION_DIAL + " tel:4008001234", call.getAction() + " " + call.getData());
    }

    @Test
    public void settingsShowPagesClearTheCacheAndLogOut() throws Exception {
        // Built first so the tab switches after the Me click and after logout can be observed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MeActivity me = me("13800000066");
        main.findViewById(R.id.iv_tab_me).performClick();
        // Index 3 is the tab current after the Me tab button is tapped.
        assertEquals(3, main.tabHost.getCurrentTab());
        // Settings is built from the intent its entry started, the way the system would open it.
        SettingActivity set = Robolectric.buildActivity(SettingActivity.class, click(me, R.id.id_iv_me_set)).setup().get();
        assertEquals("版本号:1.0", ((TextView) set.findViewById(R.id.id_tv_set_version)).getText().toString());
        // about, join us and the agreement open in the web page screen
        String[] pages = {"关于我们 page/about", "加入我们 page/joinus", "用户协议 page/agreement"};
        int[] ids = {R.id.id_linear_about, R.id.id_linear_in, R.id.id_linear_institution};
        for (int i = 0; i < ids.length; i++) {
            CoolWebViewActivity page = Robolectric.buildActivity(CoolWebViewActivity.class, click(set, ids[i])).setup().get();
            // Idling lets the web view's posted load run before its last loaded URL is read.
            shadowOf(Looper.getMainLooper()).idle();
            WebView web = page.findViewById(R.id.cool_webview);
            assertEquals(pages[i], ((TextView) page.findViewById(R.id.cool_top_title)).getText() + " "
                    + shadowOf(web).getLastLoadedUrl().replace("https://shop.example:9001/customerInterface/", ""));
        }
        // A file created in the cache folder shows whether clearing really deletes files.
        File cached = new File(set.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        set.findViewById(R.id.id_linear_clear).performClick();
        set.pop.getContentView().findViewById(R.id.id_update_ok).performClick();
        assertFalse(cached.exists() || set.pop.isShowing());
        // After clearing, the size label reads "0M".
        assertEquals("0M", set.tv_alive.getText().toString());
        // log out: the token is gone here and on the server, and the home tab fetches the config again
        String token = SpUtils.getString(app, "token");
        // Clearing "shareUrl" lets the wait below detect the config being fetched again after
        // logout.
        SpUtils.putString(app, "shareUrl", "");
        set.findViewById(R.id.id_tv_me_logout).performClick();
        // Logout only proceeds after the confirm button in the dialog.
        set.myDialog.findViewById(R.id.id_txt_confirm).performClick();
        assertEquals("", SpUtils.getString(app, "token"));
        assertEquals(MainActivity.class.getName(), nextStarted(set).getComponent().getClassName());
        assertEquals(0, main.tabHost.getCurrentTab());
        waitFor(() -> !SpUtils.getString(app, "shareUrl").isEmpty());
        // Calls the server directly with the old token until the answer's head code is "100001".
        waitFor(() -> "100001".equals(((Map<?, ?>) shop().call("/customerAddress/getAddressList.do", token, null)
                .get("head")).get("code")));
    }

    @Test
    public void messageCentreListsMessagesPageByPage() {
        String phone = "13800000067";
        login(phone);
        // Sixteen messages whose minutes rise with i, so message 16 at 08:26 is the newest.
        for (int i = 1; i <= 16; i++) {
            Shop.Message message = new Shop.Message();
            message.type = "A";
            message.content = "消息" + i;
            message.pushTime = "2026-01-01 08:" + (10 + i);
            shop().user(phone).messages.add(message);
        }
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView list = centre.findViewById(R.id.id_rcv_message);
        // The first page shows 15 rows, newest first, with type "A" shown as "其他消息".
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[其他消息, 2026-01-01 08:26, 消息16]", texts(list.getChildAt(0)).toString());
        list.smoothScrollToPosition(14);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Scrolling to the last row loads the next page: the sixteenth seeded message plus the
        // welcome message the user already had, 17 in all, with the welcome last.
        waitFor(() -> list.getAdapter().getItemCount() == 17);
        assertEquals("欢迎来到示例商城！新人优惠券已放入您的账户。", centre.mDatas.get(16).getContent());
    }

    @Test
    public void feedbackIsKeptByTheServer() {
        login("13800000068");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        feedback.findViewById(R.id.cool_top_right).performClick();
        // Sending with no text is refused with a toast, before any request.
        assertEquals("您需要输入内容哦", ShadowToast.getTextOfLatestToast());
        GridView topics = feedback.findViewById(R.id.id_grid_feedback);
        View delivery = topics.getChildAt(3);
        assertEquals("配送服务", ((TextView) delivery.findViewById(R.id.id_tv_item_search)).getText().toString());
        // The fourth topic (position 3) is stored on the server as type "3".
        topics.performItemClick(delivery, 3, 3);
        ((EditText) feedback.findViewById(R.id.id_edit_feedback)).setText("早餐送晚了");
        feedback.findViewById(R.id.cool_top_right).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The feedback kept last on the server is the one just sent.
        Shop.Feedback kept = shop().feedback.get(shop().feedback.size() - 1);
        assertEquals("13800000068 3 早餐送晚了", kept.phone + " " + kept.type + " " + kept.content);
    }

    @Test
    public void shareFromProductDetailsToEachChannel() {
        // The config call stores "shareUrl", which the share screen puts into what it sends.
        ApiRequests.getConfig(app);
        waitFor(() -> !SpUtils.getString(app, "shareUrl").isEmpty());
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent(app, ProductDetailsActivity.class).putExtra("id", "101")).setup().get();
        Intent share = click(details, R.id.id_iv_details_share);
        int[] channels = {R.id.id_share_wx, R.id.id_share_circle, R.id.id_share_qq, R.id.id_share_kj};
        for (int channel : channels) {
            // A new share screen is built from the same intent for each channel, because each
            // channel click finishes its screen.
            CoolShareActivity screen = Robolectric.buildActivity(CoolShareActivity.class, share).setup().get();
            screen.findViewById(channel).performClick();
            assertTrue(screen.isFinishing());
        }
        // Reads what the stub logged under this tag, which records the scene and the shared link.
        String sent = ShadowLog.getLogsForTag("WXAPI(stub)").toString();
        assertTrue(sent, sent.contains("scene=0") && sent.contains("scene=1")
                && sent.contains("url=https://shop.example:9001/customerInterface/page/share"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
