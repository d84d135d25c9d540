/*
 * Checks the two product details screens against the shop server. On the plain details screen it
 * covers title, prices, image dots, cart plus and minus, the ice-box toggle and share, with models
 * picked in a popup. On the combo pack screen it covers one-per-group picks, prices, adding to the
 * cart and a refusal for low stock. Before each test, agent id 1 is stored in preferences, where
 * the store tab would otherwise put it.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galvevio.cool.util.SpUtils;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Map;

import shopserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProductTest extends ScreenTestBase {

    @Before
    public void served() {
        SpUtils.putString(RuntimeEnvironment.getApplication(), "agentId", "1");
    }

    /**
     * Builds the screen with the id extra but does not record it among the screens closed after
     * the test. The combo test uses it.
     */
    static <T extends android.app.Activity> T open(Class<T> screen, String id) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("id", id)).setup().get();
    }

    <T extends android.app.Activity> T openOnly(Class<T> screen, String id) {
        closeScreens(); // every open details screen reloads on each cart change and takes the others' answers
        // This goes to the Intent overload, so the screen is recorded and is closed by the next
        // closeScreens.
        return open(screen, new Intent().putExtra("id", id));
    }

    @Test
    public void detailsShowTheProductAndChangeCartAndIceBox() {
        String phone = "13800000802";
        login(phone);
        ProductDetailsActivity details = openOnly(ProductDetailsActivity.class, "101");
        // Fetching the config stores shareUrl in preferences, and the share button passes that
        // value on.
        ApiRequests.getConfig(details);
        waitFor(() -> "鲜肉包".equals(text(details, R.id.id_tv_details_title)) && !SpUtils.getString(details, "shareUrl").isEmpty());
        // The joined parts are price ￥2, old price ￥2.5, the sales text with 320, and a count
        // field of 0 before anything is added.
        assertEquals("￥2 ￥2.5 销量  320 0", text(details, R.id.id_tv_details_price) + " " + text(details, R.id.id_tv_details_old_price)
                + " " + text(details, R.id.id_tv_details_num) + " " + text(details, R.id.id_et_details_num));
        // one dot per image
        assertEquals(2, ((ViewGroup) ((ViewGroup) details.cycleViewPager.getView()).getChildAt(1)).getChildCount());
        details.findViewById(R.id.id_iv_details_add).performClick();
        // One add puts one unit with an empty model id in the cart, and updates both the count
        // field and the cart badge txt_num.
        waitFor(() -> inCart(phone, "101", "") == 1 && "1".equals(text(details, R.id.id_et_details_num)) && "1".equals(details.txt_num.getText().toString()));
        details.findViewById(R.id.id_iv_details_reduce).performClick();
        waitFor(() -> inCart(phone, "101", "") == 0 && "0".equals(text(details, R.id.id_et_details_num)));
        details.findViewById(R.id.id_cb_details_favorite).performClick();
        // The ice-box toggle relabels itself and adds the product to, or removes it from, the
        // user's collections on the server.
        waitFor(() -> "取消冰箱".equals(text(details, R.id.id_cb_details_favorite)) && shop().user(phone).collections.size() == 1);
        details.findViewById(R.id.id_cb_details_favorite).performClick();
        waitFor(() -> "加入冰箱".equals(text(details, R.id.id_cb_details_favorite)) && shop().user(phone).collections.isEmpty());
        details.findViewById(R.id.id_iv_details_share).performClick();
        assertEquals(SpUtils.getString(details, "shareUrl"), nextStarted(details).getStringExtra("url"));
        // a product with models: + and - go through its models
        ProductDetailsActivity noodles = openOnly(ProductDetailsActivity.class, "122");
        waitFor(() -> "牛肉面".equals(text(noodles, R.id.id_tv_details_title)));
        noodles.findViewById(R.id.id_iv_details_add).performClick();
        // Product 122 has models, so plus opens a popup listing them; 三两 is model 1222.
        waitFor(() -> row(popup(), "三两") != null);
        click(popup(), "三两", R.id.id_iv_list_add);
        waitFor(() -> inCart(phone, "122", "1222") == 1 && "1".equals(text(noodles, R.id.id_et_details_num)));
        noodles.findViewById(R.id.id_iv_details_reduce).performClick();
        // Minus reopens the popup showing the model's count of 1, and the model's own minus takes
        // that unit back out.
        waitFor(() -> row(popup(), "三两") != null && "1".equals(count(popup(), "三两")));
        click(popup(), "三两", R.id.id_iv_list_reduce);
        waitFor(() -> inCart(phone, "122", "1222") == 0 && "0".equals(text(noodles, R.id.id_et_details_num)));
    }

    @Test
    public void comboPackTakesOneProductPerGroupIntoTheCart() {
        String phone = "13800000803";
        login(phone);
        ProductDetails2Activity pack = open(ProductDetails2Activity.class, "501");
        waitFor(() -> "双人早餐套餐".equals(text(pack, R.id.id_tv_details_title)));
        View groups = pack.findViewById(R.id.id_lv_details);
        assertTrue(texts(groups).containsAll(Arrays.asList("主食", "鲜肉包", "手工馒头", "饮品", "纯牛奶", "可乐")));
        // Each group starts on its first product: 2 + 3.5 = 5.5 is the old price, and the pack
        // price ￥4.4 is 80% of it.
        assertEquals("您已选择:鲜肉包(￥2) + 纯牛奶(￥3.5) ￥5.5 ￥4.4", text(pack, R.id.id_tv_product_details_money)
                + " " + text(pack, R.id.id_tv_s_b_old_money) + " " + text(pack, R.id.id_tv_s_b_money));
        row(groups, "手工馒头").performClick();
        row(groups, "可乐").performClick();
        // Picking 手工馒头 and 可乐 gives 1.5 + 2.5 = 4, and the pack price ￥3.2 is again 80% of that.
        assertEquals("您已选择:手工馒头(￥1.5) + 可乐(￥2.5) ￥3.2", text(pack, R.id.id_tv_product_details_money) + " " + text(pack, R.id.id_tv_s_b_money));
        pack.findViewById(R.id.id_tv_s_b_confirm).performClick();
        waitFor(() -> shop().user(phone).cart.size() == 1 && "1".equals(pack.txt_num.getText().toString()));
        // The cart line records the picks, product ids 104 and 312, one per group.
        assertEquals(Arrays.asList("104", "312"), shop().user(phone).cart.get(0).picks);
        // refused for want of stock, the button still takes the next tap
        Map<String, Data.Product> products = ReflectionHelpers.getField(shop(), "products");
        int stock = products.get("104").stock;
        products.get("104").stock = 1;
        // With one pack already in the cart, lowering product 104's stock to 1 gets this add
        // refused.
        pack.findViewById(R.id.id_tv_s_b_confirm).performClick();
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // Stock is restored before the retry, and the retry must then raise the cart line to 2.
        products.get("104").stock = stock;
        pack.findViewById(R.id.id_tv_s_b_confirm).performClick();
        waitFor(() -> shop().user(phone).cart.get(0).quantity == 2);
    }
}
