/*
 * Checks how calls made through ApiRequests treat the stored token and the server's error codes.
 * The test instance subscribes on the default EventBus around each test and keeps the account body
 * it is sent. A known token gets the account back, an unknown one is cleared and sends the screen
 * to login, and any other error code shows its description as a toast.
 */
package com.galvevio.qlg.api;

import android.app.Application;

import com.galvevio.cool.util.SpUtils;
import com.galvevio.qlg.ShopTestBase;
import com.galvevio.qlg.activity.LoginSMSActivity;
import com.galvevio.qlg.activity.MeActivity;
import com.galvevio.qlg.vo.GetMyQulingouInfoVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ApiRequestsTest extends ShopTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    private GetMyQulingouInfoVO.BodyEntity account;

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus picks this method by its annotation and parameter type; JUnit builds a fresh
     * instance per test, so account starts null each time.
     */
    @Subscribe
    public void onEventMainThread(GetMyQulingouInfoVO.BodyEntity body) {
        account = body;
    }

    @Test
    public void theEnvelopeCarriesTheStoredToken() {
        login("13800000011");
        ApiRequests.getMyAccountInfo(app);
        waitFor(() -> account != null);
        assertEquals("13800000011", account.getMobile());
    }

    @Test
    public void anUnknownTokenClearsItAndOpensTheLogin() {
        SpUtils.putString(app, "token", "no-such-token");
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        waitFor(() -> SpUtils.getString(app, "token").isEmpty());
        assertNull(account);
        assertEquals(LoginSMSActivity.class.getName(), nextStarted(me).getComponent().getClassName());
    }

    @Test
    public void anotherErrorCodeShowsItsDescription() {
        ApiRequests.smsLogin(app, "13800000012", "0000");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }
}
