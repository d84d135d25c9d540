/*
 * Calls each group of ApiRequests endpoints against the shop and checks the event each handler
 * posts, which is what the screens receive. One catch-all subscriber appends every posted event to
 * a list, and next waits for the first event of a given class and removes it, so calls can be
 * fired before their events are taken and events of other classes stay queued. confirmApples
 * builds a priced, confirmed cart line and leaves the line and delivery day in fields that orders
 * reuses. Every test but account logs in first with its own number.
 */
package com.galvevio.qlg.api;

import android.app.Activity;
import android.app.Application;

import com.galvevio.cool.util.SpUtils;
import com.galvevio.qlg.ShopTestBase;
import com.galvevio.qlg.activity.LoginSMSActivity;
import com.galvevio.qlg.vo.*;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.galvevio.qlg.api.ApiRequests.*;
import static java.util.Collections.singletonList;
import static org.junit.Assert.*;

/** The endpoint groups through ApiRequests and their handlers: the event the screens subscribe to carries what the server worked out. */
public class ShopEndpointsTest extends ShopTestBase {

    private static final String BASE = "https://shop.example:9001/customerInterface/";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Events delivered but not yet taken by next; a new list per test, since JUnit builds a new
     * instance for each.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void register() { EventBus.getDefault().register(this); }

    @After
    public void unregister() { EventBus.getDefault().unregister(this); }

    /**
     * Subscribed to Object, this receives every event posted while the test is registered,
     * whatever its class.
     */
    @Subscribe
    public void onEventMainThread(Object event) { events.add(event); }

    /** Waits for the next event of the class that the screens subscribe to, and takes it. */
    private <T> T next(Class<T> type) {
        // Taking the first match keeps events of one class in posting order, and removing it makes
        // the next call for that class wait for a new one, as confirmApples needs for its three
        // heads.
        waitFor(() -> events.stream().anyMatch(type::isInstance));
        Object e = events.stream().filter(type::isInstance).findFirst().get();
        events.remove(e);
        return type.cast(e);
    }

    /** The same event as JSON: the fields the screens read. */
    private String json(Class<?> type) { return new Gson().toJson(next(type)); }

    @Test
    public void account() {
        getConfig(app);
        // The config answer is checked through the iceUrl it stores in preferences, not through an
        // event.
        waitFor(() -> (BASE + "page/iceguide").equals(SpUtils.getString(app, "iceUrl")));
        getLatestVersionInfo(app);
        assertEquals(BASE + "page/download", next(GetLatestVersionInfoVO.BodyEntity.class).getVersion().getDownloadUrl());
        getCaptcha(app, "13800000501", "1");
        next(GetCaptchaVO.HeadEntity.class);
        // The code is read back from the shop for this number, so the login does not depend on a
        // fixed code.
        smsLogin(app, "13800000501", shop().captchaFor("13800000501"));
        String token = next(GetSMSLoginVO.BodyEntity.class).getToken();
        SpUtils.putString(app, "token", token);
        logout(app);
        // Polls the shop directly with the old token until it answers 100001, so the logout has
        // taken effect before the cart call below.
        waitFor(() -> shop().call("/shoppingCart/getShoppingCartCount.do", token, null).toString().contains("100001"));
        // with the dead token a cart add still hands its head to the screen, then opens the login
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        addProductToCartFromDetail(screen, "101", "");
        assertEquals("100001", next(GetAddShoppingCart2VO.HeadEntity.class).getCode());
        assertEquals(LoginSMSActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void cart() {
        login("13800000502");
        addProductToCart(app, "101", "");
        next(GetAddShoppingCartVO.HeadEntity.class);
        // A pack of product 501 is built from one choice per group: product 102 in group 5011 and
        // product 132 in group 5012.
        SetGetAddShoppingCartPackVO.Detail main = new SetGetAddShoppingCartPackVO.Detail(), drink = new SetGetAddShoppingCartPackVO.Detail();
        main.setGroupId("5011"); main.setProductId("102"); drink.setGroupId("5012"); drink.setProductId("132");
        addShoppingCartPack(app, "501", Arrays.asList(main, drink));
        next(GetAddShoppingCartPackVO.HeadEntity.class);
        reduceShoppingCartSingle(app, "101", "");
        next(GetAddShoppingCartVO.HeadEntity.class);
        // With 101 gone, the pack is the only line left, hence a count of 1.
        getShoppingCartCount(app);
        assertEquals("1", next(GetShoppingCartCountVO.BodyEntity.class).getShoppingCartCount()); // 101 reduced to none
        getShoppingCartList(app);
        // The pack being the only line, it is first in the list.
        GetShoppingCartListVO.BodyEntity.CartListEntity pack = next(GetShoppingCartListVO.BodyEntity.class).getCartList().get(0);
        assertEquals("4.4", pack.getPrice()); // (2 + 3.5) * 0.8
        deleteShoppingCart(app, pack.getId(), "K");
        next(GetShoppingCartDelVO.HeadEntity.class);
        addShoppingCartBox(app, pack.getId(), "K"); // the line is gone: on 300004 the cart screen reloads
        assertEquals("300004", next(GetAddShoppingCart4VO.HeadEntity.class).getCode());
        getShoppingCartListInfo(app);
        assertEquals("20", next(GetShoppingCartListInfoVO.BodyEntity.class).getPermitSendPrice());
    }

    @Test
    public void catalogue() {
        login("13800000503");
        getProductList(app, "1"); // a top category lists its children's products
        assertEquals(8, next(GetProductListVO.BodyEntity.class).getProductList().size());
        addProductToCartFromPack(app, "131", "1311");
        next(GetAddShoppingCart3VO.HeadEntity.class);
        getProductDetail(app, "131");
        // The add from the pack above put model 1311 of product 131 in the cart once, so the
        // detail reports a count of 1.
        assertEquals("1", next(GetProductDetailVO.BodyEntity.class).getProduct().getDetail().getCartCount());
        searchProductList(app, "包"); // in a name or a description
        assertEquals(4, next(GetSearchProductListVO.BodyEntity.class).getProductList().size());
        getConvergeList(app, "1");
        assertEquals("4.4", next(GetConvergeListVO.BodyEntity.class).getDataList().get(2).getDiscount());
        getMakingUpGoods(app);
        assertEquals(5, next(GetMakingUpGoodsVO.BodyEntity.class).getDataList().size());
    }

    @Test
    public void addressesAndLocate() {
        login("13800000504");
        getLatnList(app);
        assertEquals(2, next(GetLatnListVO.BodyEntity.class).getLatnList().size());
        addressOperate(app, "", "张三", "13800000504", "M", "028", "5", "2栋", "ADD");
        next(GetAddressOperateVO.HeadEntity.class);
        getAddressList(app);
        String id = next(GetAddressListVO.BodyEntity.class).getAddressList().get(0).getId();
        getAddressDetails(app, id);
        assertEquals("成都", next(GetAddressDetailsVO.BodyEntity.class).getAddress().getDistrict());
        getAgentLocateSilently(app, id, "", ""); // 春熙花园 is 锦江店's
        assertEquals("2", next(GetAgentLocateVO.class).getBody().getAgent().getId());
        // Locating by coordinates alone, with no address id, is checked only by its head code.
        getAgentLocate(app, "", "29.558", "106.577");
        assertEquals("200001", next(GetAgentLocate1VO.class).getHead().getCode());
    }

    /**
     * line and day are set by confirmApples and reused by orders to confirm the same cart line and
     * slot a second time.
     */
    private final SetGetOrderConfirmVO.ListEntity line = new SetGetOrderConfirmVO.ListEntity();
    private GetReceiveScheduleListVO.BodyEntity.ListEntity day;

    /** Three apples (20.4) into the cart, confirmed for the first delivery slot; returns the confirm id. */
    private String confirmApples() {
        // All three adds are sent before any head is taken; 20.4 over three apples is 6.8 each.
        for (int i = 0; i < 3; i++) addProductToCart(app, "211", "");
        for (int i = 0; i < 3; i++) next(GetAddShoppingCartVO.HeadEntity.class);
        getShoppingCartList(app);
        // Only apples are in the cart here, so its first line is theirs.
        line.setId(next(GetShoppingCartListVO.BodyEntity.class).getCartList().get(0).getId());
        getReceiveScheduleList(app);
        day = next(GetReceiveScheduleListVO.BodyEntity.class).getList().get(0);
        getOrderConfirm(app, "放门口", day.getDate(), day.getList().get(0).getId(), singletonList(line));
        return next(GetOrderConfirmVO.BodyEntity.class).getId();
    }

    @Test
    public void orders() {
        login("13800000505");
        addressOperate(app, "", "李四", "13800000505", "F", "028", "1", "3栋", "ADD");
        next(GetAddressOperateVO.HeadEntity.class);
        // Stores the id of the address just added, read from the shop's own record, and agent 1
        // before confirming.
        SpUtils.putString(app, "addressId", shop().user("13800000505").addresses.get(0).id);
        SpUtils.putString(app, "agentId", "1");
        String confirmId = confirmApples();
        getOrderConfirmInfo(app, confirmId);
        GetOrderConfirmInfoVO.BodyEntity info = next(GetOrderConfirmInfoVO.BodyEntity.class);
        assertEquals("20.4", info.getConfirmInfo().getPaymentAmount());
        assertEquals(1, info.getCouponCount()); // not 满50减10, nor the expired one
        getMyCoupons(app, "1");
        String coupon = next(GetMyCouponsVO.BodyEntity.class).getPagination().getRecordList().get(0).getId();
        payMoney(app, confirmId, "alipay", coupon);
        GetPayMoneyVO placed = next(GetPayMoneyVO.class);
        String order = placed.getBody().getOrder().getId();
        assertEquals("1540", placed.getBody().getCharge().get("amount").getAsString());
        payMoney(app, confirmId, "alipay", ""); // placed already: on 300004 the pay screen closes
        assertEquals("300004", next(GetPayMoneyVO.class).getHead().getCode());
        // The charge is paid through the shop itself; after the pay-result call the test waits on
        // the order's state in the shop, not on an event.
        shop().payCharge(order);
        getPayResult(app, order);
        waitFor(() -> shop().orders.get(order).state.equals("20"));
        getNearByList(app, "1");
        // The buyer's number appears masked: 13800000505 keeps its first three and last four
        // digits, giving 138****0505.
        assertTrue(json(GetNearByListVO.BodyEntity.class).contains("138****0505"));
        finishOrder(app, order);
        next(OrderChangeVO.HeadEntity.class);
        getRating(app, order, "5", "4", "5");
        next(GetRatingVO.HeadEntity.class);
        getShoppingHistory(app);
        // The three adds made one history entry with quantity 3.
        assertEquals("3", next(GetShoppingHistoryVO.BodyEntity.class).getProductList().get(0).getQuantity());
        getMessageList(app, "1"); // welcome, placed, paid: newest first
        // The pattern needs the three message texts in this order within the serialised list.
        assertTrue(json(GetMessageListVO.BodyEntity.class).matches(".*已支付.*已提交.*欢迎.*"));

        // a second order: its cart line confirmed again once ordered is 300004; cancel, delete
        payMoney(app, confirmApples(), "wx", "");
        // The nested confirmApples above added three more apples and pointed line and day at the
        // new cart line, which the reconfirm below reuses.
        String second = next(GetPayMoneyVO.class).getBody().getOrder().getId();
        getOrderConfirm(app, "", day.getDate(), day.getList().get(0).getId(), singletonList(line));
        assertEquals("300004", next(GetOrderConfirmVO.HeadEntity.class).getCode());
        cancelOrder(app, second);
        next(OrderChangeVO.HeadEntity.class);
        getMyOrderList(app, "", "1");
        // The cancelled second order, state 0, must come before the finished and rated first one,
        // state 40 with evaluated Y.
        assertTrue(json(GetMyOrderListVO.BodyEntity.class).matches(".*\"state\":\"0\",.*\"state\":\"40\",\"evaluated\":\"Y\".*"));
        deleteOrder(app, second);
        next(OrderChangeVO.HeadEntity.class);
        getMyOrderList(app, "", "2");
        // After the delete the whole body must equal this JSON: one page and no records.
        assertEquals("{\"pagination\":{\"totalPage\":1,\"recordList\":[]}}", json(GetMyOrderListVO.BodyEntity.class));
    }

    @Test
    public void collections() {
        login("13800000506");
        addCollection(app, "101");
        next(GetCollectionCancelVO.HeadEntity.class);
        addCollection(app, "211");
        next(GetCollectionCancelVO.HeadEntity.class);
        getCollectionList(app);
        CollectionVO moved = new CollectionVO();
        // The second entry of the list is moved to orderby 5; the change shows only in the shop,
        // so the test waits on that.
        moved.setId(next(GetCollectionListVO.BodyEntity.class).getCollectionList().get(1).getId());
        moved.setOrderby("5");
        modifyCollection(app, singletonList(moved));
        waitFor(() -> shop().user("13800000506").collections.get(1).orderby == 5);
        cancelCollection(app, "101");
        next(GetCollectionCancelVO.HeadEntity.class);
        getCollectionList(app);
        List<GetCollectionListVO.BodyEntity.CollectionListEntity> box = next(GetCollectionListVO.BodyEntity.class).getCollectionList();
        // After 101 is cancelled, entry 0 has an empty product id and entry 4 is 211.
        assertEquals(Arrays.asList("", "211"), Arrays.asList(box.get(0).getProductId(), box.get(4).getProductId()));
    }

    @Test
    public void secondHand() throws Exception {
        login("13800000507");
        getConditionList(app);
        assertEquals(4, next(GetConditionListVO.BodyEntity.class).getDistrictList().size());
        getAllGoodsList(app, "1", "30.5728", "104.0668", "1", "", "1"); // in 武侯区, nearest first
        assertEquals(6, next(GetAllGoodsListVO.BodyEntity.class).getHandProductList().size());
        // A temporary three-byte file is enough for the upload, since only the stored logo path is
        // checked.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        addHandProduct(app, "旧书", "10", "1", "九成新", "30.58", "104.06", "紫荆北路", "武侯区", photo, null, null);
        next(GetAddGoods2VO.class);
        getMineGoodsList(app, "1");
        GetMineGoodsListVO.BodyEntity.ProductListEntity mine = next(GetMineGoodsListVO.BodyEntity.class).getProductList().get(0);
        // The uploaded photo is served under the upload path of the shop's base address.
        assertTrue(mine.getLogoUrl().startsWith(BASE + "upload/"));
        getGoodsDetail(app, mine.getId());
        // The contact on the goods is the logged-in number.
        assertEquals("13800000507", next(GetGoodsDetailVO.BodyEntity.class).getHandProduct().getDetail().getContact());
        deleteGoods(app, mine.getId());
        next(GetDeleteGoodsVO.HeadEntity.class);
        getMineGoodsList(app, "1");
        assertTrue(next(GetMineGoodsListVO.BodyEntity.class).getProductList().isEmpty());
    }

    @Test
    public void feedbackServicesAndHome() {
        login("13800000508");
        getSubmitComment(app, "1", "送货很快");
        next(GetSubmitCommentVO.HeadEntity.class);
        getPeripheralServiceList(app, "3", "1");
        assertEquals(2, next(GetPeripheralServiceListVO.BodyEntity.class).getPagination().getRecordList().size());
        getFocus(app);
        assertEquals(BASE + "page/focus1", next(GetFocusVO.BodyEntity.class).getFocusList().get(0).getUrl());
        getBannerUrl(app);
        assertEquals(BASE + "page/breakfast", next(GetBannerUrlVO.BodyEntity.class).getUrl());
    }
}
