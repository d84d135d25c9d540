// Stands in for the remote shop server (https://shop.example:9001/customerInterface): its in-memory state
// (catalogue seeded from stubs/server/shop-data.json; users, carts, orders, addresses, ice box, coupons,
// messages, feedback and second-hand posts) and the answer of every JSON path the app posts to.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps the whole shop's state in memory, built from the loaded catalogue data. The call method
 * resolves the caller from the token, routes the path, and wraps either the result or a thrown
 * Fail in a head/body envelope. The public methods are synchronized on the instance, so requests
 * run one at a time. Cart lines, addresses, coupons, orders, confirmations and posts all take
 * their ids from one counter, which starts above the highest seeded post id.
 */
public class Shop {

    /** A business error: answered as HTTP 200 with this head code and description. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        final Object body;
        Fail(String code, String description) { this(code, description, new LinkedHashMap<String, Object>()); }
        Fail(String code, String description, Object body) { super(description); this.code = code; this.body = body; }
    }

    public static class User {
        public String phone, defaultAddressId = "", agentId = "", terminalCode = "";
        public final List<Line> cart = new ArrayList<>();
        public final List<Address> addresses = new ArrayList<>();
        public final List<Collected> collections = new ArrayList<>();
        public final List<Coupon> coupons = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();
    }
    /** A cart line: type "P" (product and model) or "K" (pack with one product picked per group). */
    public static class Line { public String id, type, productId = "", modelId = "", packId = ""; public List<String> picks = new ArrayList<>(); public int quantity; }
    public static class Address { public String id, consignee, mobile, sex, areacode, communityId, address; }
    public static class Collected { public String id, productId; public int orderby; }
    public static class Coupon { public String id, validAmount, limitAmount, description, validTime, state = "1"; }
    public static class Message { public String type, content, pushTime; }
    public static class OrderLine { public String lineId, type, relatedId, modelId, relatedName, modelName, imageUrl, price; public List<String> picks; public int quantity; }
    public static class Confirm { public String id, phone, agentId, addressId, date, scheduleId, description, orderId; public List<OrderLine> lines; public BigDecimal total; }
    public static class Order {
        public String id, no, phone, agentId, addressId, state, evaluated = "N", channel, couponId = "", time, date, scheduleId, description;
        public BigDecimal total, freight, coupon, payment;
        public List<OrderLine> lines;
        public Map<String, Object> charge;
        public boolean paid, deleted;
        public String[] rating;
    }
    public static class Feedback { public String phone, type, content, time; }

    final Data data;
    final String base;
    final Map<String, Data.Product> products = new LinkedHashMap<>();
    final Map<String, Data.Pack> packs = new LinkedHashMap<>();
    final Map<String, Data.Agent> agents = new LinkedHashMap<>();
    final Map<String, Data.Community> communities = new LinkedHashMap<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    public final Map<String, Confirm> confirms = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Feedback> feedback = new ArrayList<>();
    public final List<Data.Hand> hands = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    int seq = 1000;

    Shop(Data data, String base) {
        this.data = data;
        this.base = base;
        for (Data.Product p : data.products) products.put(p.id, p);
        for (Data.Pack k : data.packs) packs.put(k.id, k);
        for (Data.Agent a : data.agents) agents.put(a.id, a);
        for (Data.Community c : data.communities) communities.put(c.id, c);
        hands.addAll(data.handProducts);
        for (Data.Hand h : hands) seq = Math.max(seq, toInt(h.id, 0));
    }

    // ---------------------------------------------------------------- access for tests

    /** The captcha last issued for a phone (also printed to the log as the SMS/voice sender's stand-in). */
    public synchronized String captchaFor(String phone) { return captchas.get(phone); }

    public synchronized User user(String phone) { return users.get(phone); }

    /** Stands in for Ping++ telling the server that an order's charge was paid; payResult.do then moves the order on. */
    public synchronized boolean payCharge(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.charge == null || !"10".equals(o.state)) return false;
        o.paid = true;
        o.charge.put("paid", "true");
        return true;
    }

    // ---------------------------------------------------------------- dispatch

    /** Answers one JSON call: the full envelope, or null for a path the server does not know. */
    public synchronized Map<String, Object> call(String path, String token, JsonElement raw) {
        JsonObject request = raw != null && raw.isJsonObject() ? raw.getAsJsonObject() : new JsonObject();
        User u = token == null || token.isEmpty() ? null : users.get(tokens.get(token));
        if (u != null && !string(request, "agentId").isEmpty() && agents.containsKey(string(request, "agentId"))) u.agentId = string(request, "agentId");
        try {
            Object body = route(path, u, token, request, raw);
            return body == null ? null : envelope("0", "成功", body);
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), f.body);
        }
    }

    static Map<String, Object> envelope(String code, String description, Object body) {
        return map("head", map("code", code, "description", description), "body", body);
    }

    private Object route(String path, User u, String token, JsonObject request, JsonElement raw) {
        switch (path) {
            case "/customerAccount/config.do":
                return map("salt", cfg("salt"), "fridgesUserGuideUrl", url(cfg("fridgesUserGuideUrl")),
                        "shareUrl", url(cfg("shareUrl")), "deliveryJoinUrl", url(cfg("deliveryJoinUrl")));
            case "/version/getLatestVersionInfo.do": {
                if (data.version == null) return map();
                Map<String, Object> version = new LinkedHashMap<String, Object>(data.version);
                version.put("downloadUrl", url(data.version.get("downloadUrl")));
                throw new Fail("100005", "发现新版本", map("version", version));
            }
            case "/customerAccount/captcha.do": captcha(string(request, "loginName"), "短信"); return map();
            case "/customerAccount/voiceCaptcha.do": captcha(string(request, "loginName"), "语音"); return map("smsVoiceCalledNum", cfg("voiceCallNum"));
            case "/customerAccount/login.do": return login(string(request, "loginName"), string(request, "captcha"));
            case "/customerAccount/logout.do": if (token != null) tokens.remove(token); return map();
            case "/customerAccount/terminalActive.do": if (u != null) u.terminalCode = string(request, "terminalCode"); return map();

            case "/shoppingCart/getShoppingCartCount.do": return map("shoppingCartCount", "" + qty(loggedIn(u), null, null, null));
            case "/shoppingCart/getShoppingCartList.do": {
                List<Object> list = new ArrayList<>();
                for (Line l : loggedIn(u).cart) list.add(cartItem(l));
                return map("cartList", list);
            }
            case "/shoppingCart/getShoppingCartListInfo.do": {
                User me = loggedIn(u);
                Data.Agent a = agentFor(me);
                Address ad = address(me, me.defaultAddressId);
                return map("desc", a.desc, "permitSendPrice", a.permitSendPrice, "peroid", firstSlot(), "address", ad == null ? null : addressItem(ad));
            }
            case "/shoppingCart/buy.do": return buy(loggedIn(u), request);
            case "/shoppingCart/reduce.do": return reduce(loggedIn(u), request);
            case "/shoppingCart/del.do": {
                User me = loggedIn(u);
                Line l = line(me, string(request, "id"));
                if (l == null) throw changed("购物车已变化,请刷新");
                me.cart.remove(l);
                return map();
            }

            case "/myQulingou/getMyQulingouInfo.do": {
                User me = loggedIn(u);
                return map("mobile", me.phone, "waitPayNum", "" + countOrders(me, "10"), "waitReceiveNum", "" + countOrders(me, "20"),
                        "helpCenterUrl", url(cfg("helpCenterUrl")), "serverTel", cfg("serverTel"), "aboutUsUrl", url(cfg("aboutUsUrl")),
                        "joinUsUrl", url(cfg("joinUsUrl")), "userAgreeUrl", url(cfg("userAgreeUrl")));
            }
            case "/customerAddress/getAddressList.do": {
                List<Object> list = new ArrayList<>();
                for (Address a : loggedIn(u).addresses) list.add(addressItem(a));
                return map("addressList", list);
            }
            case "/customerAddress/getAddress.do": {
                Address a = address(loggedIn(u), string(request, "id"));
                if (a == null) throw bad("地址不存在");
                return map("address", addressItem(a));
            }
            case "/customerAddress/addressOperate.do": return addressOperate(loggedIn(u), request);
            case "/community/list.do": return communityList(request);
            case "/latn/getLatnList.do": {
                List<Object> list = new ArrayList<>();
                for (Data.Latn l : data.latns) list.add(map("name", l.name, "areacode", l.areacode));
                return map("latnList", list);
            }
            case "/agent/locate.do": return locate(u, request);

            case "/focus/index.do": {
                List<Object> list = new ArrayList<>();
                for (Data.Focus f : data.focus) list.add(map("id", f.id, "name", f.name, "archivePath", img("focus", f.id, 1), "url", url(f.url)));
                return map("focusList", list);
            }
            case "/notice/index.do": return map("notice", data.notice);
            case "/common/bannerUrl.do": return map("url", url(cfg("bannerUrl")));
            case "/searchWord/getHotSearchWordList.do": {
                List<Object> list = new ArrayList<>();
                for (String w : data.hotWords) list.add(map("word", w));
                return map("searchWordList", list);
            }
            case "/category/index.do": {
                List<Object> list = new ArrayList<>();
                for (Data.Category c : data.categories)
                    for (Data.Category ch : c.children) list.add(map("id", ch.id, "parentId", c.id, "name", ch.name, "logoUrl", img("category", ch.id, 1)));
                return map("categoryList", list);
            }
            case "/category/list.do": {
                List<Object> list = new ArrayList<>();
                for (Data.Category c : data.categories) {
                    List<Object> children = new ArrayList<>();
                    children.add(map("id", "0", "name", "全部"));
                    for (Data.Category ch : c.children) children.add(map("id", ch.id, "name", ch.name));
                    list.add(map("id", c.id, "name", c.name, "hot", c.hot, "children", children));
                }
                return map("cateList", list);
            }
            case "/product/list.do": {
                String cat = string(request, "categoryId");
                List<String> cats = new ArrayList<>(Collections.singletonList(cat));
                for (Data.Category c : data.categories)
                    if (c.id.equals(cat)) for (Data.Category ch : c.children) cats.add(ch.id);
                List<Object> list = new ArrayList<>();
                for (Data.Product p : products.values())
                    if (cats.contains(p.categoryId) && "Y".equals(p.enabled)) list.add(productItem(p, u));
                return map("productList", list);
            }
            case "/product/search.do": {
                String key = string(request, "name").trim();
                List<Object> list = new ArrayList<>();
                for (Data.Product p : products.values())
                    if ("Y".equals(p.enabled) && !key.isEmpty() && (p.name.contains(key) || p.description.contains(key))) list.add(productItem(p, u));
                return map("productList", list);
            }
            case "/product/detail.do": {
                Data.Product p = products.get(string(request, "id"));
                if (p == null) throw bad("商品不存在");
                boolean collected = false;
                if (u != null) for (Collected c : u.collections) collected |= c.productId.equals(p.id);
                List<Object> images = new ArrayList<>();
                for (int i = 1; i <= Math.max(1, p.images); i++) images.add(map("medium", img("product", p.id, i)));
                return map("product", map("detail", map("id", p.id, "name", p.name, "unit", p.unit, "price", p.price, "discount", p.discount,
                        "description", p.description, "sales", "" + p.sales, "cartCount", "" + qty(u, "P", p.id, null),
                        "hasModel", p.models.isEmpty() ? "N" : "Y", "isCollected", collected ? "Y" : "N"), "imageList", images));
            }
            case "/product/model.do": {
                Data.Product p = products.get(string(request, "id"));
                if (p == null) throw bad("商品不存在");
                List<Object> list = new ArrayList<>();
                for (Data.Model md : p.models) list.add(map("id", md.id, "name", md.name, "cartCount", "" + qty(u, "P", p.id, md.id)));
                return map("model", list);
            }
            case "/pack/detail.do": {
                Data.Pack k = packs.get(string(request, "id"));
                if (k == null) throw bad("套餐不存在");
                List<Object> images = new ArrayList<>();
                for (int i = 1; i <= Math.max(1, k.images); i++) images.add(map("medium", img("pack", k.id, i)));
                List<Object> groups = new ArrayList<>();
                for (Data.Group g : k.groups) {
                    List<Object> ps = new ArrayList<>();
                    for (String pid : g.products) {
                        Data.Product p = products.get(pid);
                        ps.add(map("id", p.id, "groupId", g.id, "name", p.name, "logoUrl", img("product", p.id, 1), "price", p.discount));
                    }
                    groups.add(map("id", g.id, "name", g.name, "productList", ps));
                }
                return map("pack", map("detail", map("id", k.id, "name", k.name, "discountRatio", k.discountRatio), "imageList", images, "groupList", groups));
            }
            case "/converge/index.do": {
                List<Object> list = new ArrayList<>();
                for (Data.Converge c : data.converges)
                    if (!"Y".equals(c.makingUp)) list.add(map("id", c.id, "name", c.name, "description", c.description, "logoUrl", img("converge", c.id, 1)));
                return map("convergeList", list);
            }
            case "/converge/list.do":
            case "/converge/makingUpGoods.do": {
                boolean makingUp = path.endsWith("makingUpGoods.do");
                List<Object> list = new ArrayList<>();
                for (Data.Converge c : data.converges) {
                    if (makingUp ? !"Y".equals(c.makingUp) : !c.id.equals(string(request, "id"))) continue;
                    for (String item : c.items) {
                        String id = item.substring(2);
                        if (item.startsWith("P:") && products.containsKey(id) && "Y".equals(products.get(id).enabled)) list.add(productItem(products.get(id), u));
                        if (item.startsWith("K:") && packs.containsKey(id) && "Y".equals(packs.get(id).enabled)) list.add(packItem(packs.get(id), u));
                    }
                }
                return map("dataList", list);
            }
            case "/shoppingHistory/index.do": {
                User me = loggedIn(u);
                Map<String, Integer> bought = new LinkedHashMap<>();
                for (Order o : orders.values())
                    if (o.phone.equals(me.phone) && ("20".equals(o.state) || "40".equals(o.state)))
                        for (OrderLine l : o.lines)
                            if ("P".equals(l.type)) bought.put(l.relatedId, (bought.containsKey(l.relatedId) ? bought.get(l.relatedId) : 0) + l.quantity);
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, Integer> e : bought.entrySet()) {
                    Map<String, Object> item = productItem(products.get(e.getKey()), me);
                    item.put("quantity", "" + e.getValue());
                    list.add(item);
                }
                return map("productList", list);
            }
            case "/receiveSchedule/getReceiveScheduleList.do": return map("list", days());

            case "/order/confirm.do": return confirm(loggedIn(u), request);
            case "/order/confirmInfo.do": return confirmInfo(loggedIn(u), string(request, "id"));
            case "/order/place.do": return place(loggedIn(u), request);
            case "/order/pay.do": {
                Order o = order(loggedIn(u), string(request, "id"));
                if (!"10".equals(o.state)) throw changed("订单状态已变化");
                o.charge = charge(o, o.channel == null || "cash".equals(o.channel) ? "alipay" : o.channel);
                o.paid = false;
                return map("order", map("id", o.id, "no", o.no, "state", o.state), "charge", o.charge);
            }
            case "/order/payResult.do": {
                Order o = order(loggedIn(u), string(request, "id"));
                if ("10".equals(o.state) && o.paid) {
                    o.state = "20";
                    message(users.get(o.phone), "O", "订单" + o.no + "已支付，我们会尽快为您配送。");
                }
                return map("order", map("id", o.id, "state", o.state));
            }
            case "/order/getMyOrderList.do": {
                User me = loggedIn(u);
                String state = string(request, "state");
                List<Object> list = new ArrayList<>();
                for (Order o : orders.values())
                    if (o.phone.equals(me.phone) && !o.deleted && (state.isEmpty() || state.equals(o.state))) list.add(orderItem(o));
                Collections.reverse(list);
                return map("pagination", pagination(list, request));
            }
            case "/order/cancel.do": {
                Order o = order(loggedIn(u), string(request, "id"));
                if (!"10".equals(o.state)) throw changed("订单状态已变化");
                cancel(o);
                return map();
            }
            case "/order/finish.do": {
                Order o = order(loggedIn(u), string(request, "id"));
                if (!"20".equals(o.state)) throw changed("订单状态已变化");
                o.state = "40";
                return map();
            }
            case "/order/del.do": {
                Order o = order(loggedIn(u), string(request, "id"));
                if ("20".equals(o.state)) throw changed("订单配送中,不能删除");
                if ("10".equals(o.state)) cancel(o);
                o.deleted = true;
                return map();
            }
            case "/orderEvaluation/evaluation.do": {
                Order o = order(loggedIn(u), string(request, "orderId"));
                if (!"40".equals(o.state) || "Y".equals(o.evaluated)) throw bad("该订单不能评价");
                o.evaluated = "Y";
                o.rating = new String[]{string(request, "productQuality"), string(request, "deliverySpeed"), string(request, "serviceAttitude")};
                return map();
            }
            case "/order/nearByList.do": {
                Data.Agent a = agents.get(string(request, "agentId"));
                List<Object> list = new ArrayList<>();
                if (a != null) for (Order o : orders.values()) {
                    if (!o.agentId.equals(a.id) || !("20".equals(o.state) || "40".equals(o.state))) continue;
                    Data.Community c = communityOf(o.addressId, o.phone);
                    List<Object> vos = new ArrayList<>();
                    int q = 0;
                    for (OrderLine l : o.lines) { q += l.quantity; vos.add(map("imageUrl", l.imageUrl, "relatedId", l.relatedId, "type", l.type)); }
                    list.add(map("formatLoginName", o.phone.substring(0, 3) + "****" + o.phone.substring(7), "formateTime", o.time,
                            "deliverAddress", c == null ? "" : c.name, "distance", c == null ? "" : km(a.latitude, a.longitude, c.latitude, c.longitude),
                            "quantity", "" + q, "commonOrderVOs", vos));
                }
                Collections.reverse(list);
                return map("pagination", pagination(list, request));
            }

            case "/collection/index.do": return collectionList(loggedIn(u));
            case "/collection/add.do": {
                User me = loggedIn(u);
                Data.Product p = products.get(string(request, "productId"));
                if (p == null) throw bad("商品不存在");
                for (Collected c : me.collections) if (c.productId.equals(p.id)) return map();
                int slot = 1;
                while (slotTaken(me, slot)) slot++;
                Collected c = new Collected();
                c.id = next(); c.productId = p.id; c.orderby = slot;
                me.collections.add(c);
                return map();
            }
            case "/collection/cancel.do": {
                User me = loggedIn(u);
                for (Collected c : new ArrayList<>(me.collections)) if (c.productId.equals(string(request, "productId"))) me.collections.remove(c);
                return map();
            }
            case "/collection/modify.do": {
                User me = loggedIn(u);
                if (raw != null && raw.isJsonArray())
                    for (JsonElement e : raw.getAsJsonArray()) {
                        JsonObject o = e.getAsJsonObject();
                        for (Collected c : me.collections) if (c.id.equals(string(o, "id"))) c.orderby = toInt(string(o, "orderby"), c.orderby);
                    }
                return map();
            }

            case "/coupon/getMyCoupons.do": {
                List<Object> list = new ArrayList<>();
                for (Coupon c : loggedIn(u).coupons)
                    list.add(map("id", c.id, "validAmount", c.validAmount, "limitAmount", c.limitAmount, "state", couponState(c),
                            "description", c.description, "validTime", c.validTime));
                return map("pagination", pagination(list, request));
            }
            case "/message/getMessageList.do": {
                List<Object> list = new ArrayList<>();
                for (Message msg : loggedIn(u).messages) list.add(map("type", msg.type, "content", msg.content, "pushTime", msg.pushTime));
                Collections.reverse(list);
                return map("pagination", pagination(list, request));
            }
            case "/comment/submitComment.do": {
                User me = loggedIn(u);
                if (string(request, "content").trim().isEmpty()) throw bad("请填写反馈内容");
                Feedback f = new Feedback();
                f.phone = me.phone; f.type = string(request, "type"); f.content = string(request, "content"); f.time = now();
                feedback.add(f);
                return map();
            }
            case "/peripheralService/list.do": {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < data.services.size(); i++) {
                    Data.Service sv = data.services.get(i);
                    if (sv.type.equals(string(request, "type")))
                        list.add(map("name", sv.name, "mobile", sv.mobile, "description", sv.description, "address", sv.address,
                                "priceRange", sv.priceRange, "logoUrl", img("service", "" + (i + 1), 1)));
                }
                return map("pagination", pagination(list, request));
            }

            case "/handProduct/type.do": return map("typeList", codes(data.handTypes));
            case "/handProduct/condition.do": return map("districtList", codes(data.handDistricts), "orderList", codes(data.handOrders));
            case "/handProduct/list.do": return handList(request);
            case "/handProduct/mine.do": {
                User me = loggedIn(u);
                List<Object> list = new ArrayList<>();
                for (Data.Hand h : hands)
                    if (h.owner.equals(me.phone))
                        list.add(map("id", h.id, "name", h.name, "price", h.price, "logoUrl", handImages(h).get(0), "district", h.district, "enabledTime", h.time));
                Collections.reverse(list);
                return map("pageInfo", map("totalPage", totalPage(list, request)), "productList", slice(list, request));
            }
            case "/handProduct/detail.do": {
                Data.Hand h = hand(string(request, "id"));
                if (h == null) throw bad("该信息已删除");
                List<Object> images = new ArrayList<>();
                for (String img : handImages(h)) images.add(map("medium", img));
                return map("handProduct", map("detail", map("id", h.id, "name", h.name, "type", h.type, "district", h.district, "street", h.street,
                        "description", h.description, "enabledTime", h.time, "price", h.price, "contact", h.contact), "imageList", images));
            }
            case "/handProduct/delete.do": {
                User me = loggedIn(u);
                Data.Hand h = hand(string(request, "id"));
                if (h == null || !h.owner.equals(me.phone)) throw bad("只能删除自己发布的信息");
                hands.remove(h);
                for (String img : h.imageUrls) uploads.remove(img);
                return map();
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- account

    private void captcha(String phone, String how) {
        if (!phone.matches("1\\d{10}")) throw bad("手机号码不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(phone, code);
        System.out.println("[shop server] " + how + "验证码 -> " + phone + ": " + code);
    }

    private Object login(String phone, String captcha) {
        String expected = captchas.get(phone);
        if (expected == null || !expected.equals(captcha)) throw new Fail("100003", "验证码错误");
        captchas.remove(phone);
        User u = users.get(phone);
        if (u == null) {
            u = new User();
            u.phone = phone;
            for (Data.CouponSeed cs : data.newUserCoupons) {
                Coupon c = new Coupon();
                c.id = next(); c.validAmount = cs.validAmount; c.limitAmount = cs.limitAmount; c.description = cs.description;
                c.validTime = LocalDate.now().plusDays(cs.validDays).toString();
                u.coupons.add(c);
            }
            for (Data.MessageSeed ms : data.newUserMessages) message(u, ms.type, ms.content);
            users.put(phone, u);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        return map("token", token);
    }

    private User loggedIn(User u) {
        if (u == null) throw new Fail("100001", "请先登录");
        return u;
    }

    // ---------------------------------------------------------------- catalogue and cart

    private Map<String, Object> productItem(Data.Product p, User u) {
        return map("id", p.id, "type", "P", "name", p.name, "unit", p.unit, "logoUrl", img("product", p.id, 1), "price", p.price,
                "discount", p.discount, "discountRatio", "1", "hasModel", p.models.isEmpty() ? "N" : "Y", "cartCount", "" + qty(u, "P", p.id, null));
    }

    private Map<String, Object> packItem(Data.Pack k, User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Data.Group g : k.groups) sum = sum.add(dec(products.get(g.products.get(0)).discount));
        return map("id", k.id, "type", "K", "name", k.name, "unit", "份", "logoUrl", img("pack", k.id, 1), "price", money(sum),
                "discount", money(sum.multiply(dec(k.discountRatio))), "discountRatio", k.discountRatio, "hasModel", "N", "cartCount", "" + qty(u, "K", k.id, null));
    }

    /** Units in the cart: all (type null), of a product (modelId null = every model), or of a pack. */
    private int qty(User u, String type, String id, String modelId) {
        int n = 0;
        if (u != null) for (Line l : u.cart) {
            if (type == null) n += l.quantity;
            else if (type.equals(l.type) && id.equals("P".equals(type) ? l.productId : l.packId) && (modelId == null || modelId.equals(l.modelId))) n += l.quantity;
        }
        return n;
    }

    private Line line(User u, String id) {
        for (Line l : u.cart) if (l.id.equals(id)) return l;
        return null;
    }

    private Line productLine(User u, String productId, String modelId) {
        for (Line l : u.cart) if ("P".equals(l.type) && l.productId.equals(productId) && l.modelId.equals(modelId)) return l;
        return null;
    }

    private Object buy(User u, JsonObject request) {
        Line l;
        if (!string(request, "id").isEmpty()) {
            l = line(u, string(request, "id"));
            if (l == null) throw changed("购物车已变化,请刷新");
        } else if ("K".equals(string(request, "type"))) {
            Data.Pack k = packs.get(string(request, "packId"));
            if (k == null) throw bad("套餐不存在");
            JsonArray detail = request.has("detail") && request.get("detail").isJsonArray() ? request.getAsJsonArray("detail") : new JsonArray();
            List<String> picks = new ArrayList<>();
            for (Data.Group g : k.groups) {
                String pick = null;
                for (JsonElement e : detail) {
                    JsonObject o = e.getAsJsonObject();
                    if (g.id.equals(string(o, "groupId")) && g.products.contains(string(o, "productId"))) pick = string(o, "productId");
                }
                if (pick == null) throw bad("请为每组选择一件商品");
                picks.add(pick);
            }
            l = null;
            for (Line x : u.cart) if ("K".equals(x.type) && x.packId.equals(k.id) && x.picks.equals(picks)) l = x;
            if (l == null) { l = new Line(); l.type = "K"; l.packId = k.id; l.picks = picks; }
        } else {
            Data.Product p = products.get(string(request, "productId"));
            if (p == null) throw bad("商品不存在");
            String modelId = p.models.isEmpty() ? "" : string(request, "modelId");
            if (!p.models.isEmpty() && model(p, modelId) == null) throw bad("请选择规格");
            l = productLine(u, p.id, modelId);
            if (l == null) { l = new Line(); l.type = "P"; l.productId = p.id; l.modelId = modelId; }
        }
        if (!enabled(l)) throw changed("商品已下架");
        if (l.quantity + 1 > available(l)) throw changed("库存不足");
        l.quantity++;
        if (l.id == null) { l.id = next(); u.cart.add(l); }
        return map();
    }

    private Object reduce(User u, JsonObject request) {
        Line l;
        if (!string(request, "id").isEmpty()) l = line(u, string(request, "id"));
        else {
            Data.Product p = products.get(string(request, "productId"));
            l = p == null ? null : productLine(u, p.id, p.models.isEmpty() ? "" : string(request, "modelId"));
        }
        if (l == null) throw changed("购物车已变化,请刷新");
        if (--l.quantity <= 0) u.cart.remove(l);
        return map();
    }

    private Data.Model model(Data.Product p, String modelId) {
        for (Data.Model md : p.models) if (md.id.equals(modelId)) return md;
        return null;
    }

    private int stock(String productId, String modelId) {
        Data.Product p = products.get(productId);
        if (p == null) return 0;
        if (p.models.isEmpty()) return p.stock;
        Data.Model md = model(p, modelId);
        return md == null ? 0 : md.stock;
    }

    private void addStock(String productId, String modelId, int n) {
        Data.Product p = products.get(productId);
        Data.Model md = model(p, modelId);
        if (md != null) md.stock += n; else p.stock += n;
        p.sales -= n;
    }

    private boolean enabled(Line l) {
        if ("P".equals(l.type)) {
            Data.Product p = products.get(l.productId);
            return p != null && "Y".equals(p.enabled) && (p.models.isEmpty() || model(p, l.modelId) != null);
        }
        Data.Pack k = packs.get(l.packId);
        boolean ok = k != null && "Y".equals(k.enabled);
        for (String pid : l.picks) ok &= products.containsKey(pid) && "Y".equals(products.get(pid).enabled);
        return ok;
    }

    private int available(Line l) {
        if ("P".equals(l.type)) return stock(l.productId, l.modelId);
        int n = Integer.MAX_VALUE;
        for (String pid : l.picks) n = Math.min(n, stock(pid, ""));
        return n;
    }

    /** Stock each line takes: "productId|modelId" -> units. */
    private void take(Map<String, Integer> needs, String type, String productId, String modelId, List<String> picks, int q) {
        if ("P".equals(type)) needs.put(productId + "|" + modelId, (needs.containsKey(productId + "|" + modelId) ? needs.get(productId + "|" + modelId) : 0) + q);
        else for (String pid : picks) take(needs, "P", pid, "", null, q);
    }

    private BigDecimal unitPrice(Line l) {
        if ("P".equals(l.type)) return dec(products.get(l.productId).discount);
        BigDecimal sum = BigDecimal.ZERO;
        for (String pid : l.picks) sum = sum.add(dec(products.get(pid).discount));
        return sum.multiply(dec(packs.get(l.packId).discountRatio)).setScale(2, RoundingMode.HALF_UP);
    }

    private String lineName(Line l) { return "P".equals(l.type) ? products.get(l.productId).name : packs.get(l.packId).name; }

    private String lineModel(Line l) {
        if ("P".equals(l.type)) {
            Data.Model md = model(products.get(l.productId), l.modelId);
            return md == null ? "" : md.name;
        }
        StringBuilder sb = new StringBuilder();
        for (String pid : l.picks) sb.append(sb.length() == 0 ? "" : "+").append(products.get(pid).name);
        return sb.toString();
    }

    private String lineImage(Line l) { return "P".equals(l.type) ? img("product", l.productId, 1) : img("pack", l.packId, 1); }

    private Map<String, Object> cartItem(Line l) {
        return map("id", l.id, "type", l.type, "relatedId", "P".equals(l.type) ? l.productId : l.packId, "relatedName", lineName(l),
                "modelName", lineModel(l), "imagePath", lineImage(l), "price", money(unitPrice(l)), "quantity", "" + l.quantity,
                "storageNum", "" + Math.max(0, Math.min(l.quantity, available(l))), "enabled", enabled(l) ? "Y" : "N");
    }

    // ---------------------------------------------------------------- delivery: agents, addresses, schedule

    private Data.Agent agentAt(double lat, double lon) {
        Data.Agent best = null;
        for (Data.Agent a : agents.values()) {
            double dist = distance(a.latitude, a.longitude, lat, lon);
            if (dist <= a.radiusKm && (best == null || dist < distance(best.latitude, best.longitude, lat, lon))) best = a;
        }
        return best;
    }

    private Data.Agent agentFor(User u) {
        if (agents.containsKey(u.agentId)) return agents.get(u.agentId);
        Data.Community c = communityOf(u.defaultAddressId, u.phone);
        Data.Agent a = c == null ? null : agentAt(c.latitude, c.longitude);
        return a != null ? a : data.agents.get(0);
    }

    private Object locate(User u, JsonObject request) {
        double lat, lon;
        Address ad = null;
        if (!string(request, "adressId").isEmpty()) {
            ad = address(loggedIn(u), string(request, "adressId"));
            if (ad == null) throw bad("地址不存在");
            Data.Community c = communities.get(ad.communityId);
            lat = c.latitude;
            lon = c.longitude;
        } else {
            lat = toDouble(string(request, "latitude"));
            lon = toDouble(string(request, "longitude"));
            if (Double.isNaN(lat) || Double.isNaN(lon)) throw bad("定位失败,请稍后重试");
        }
        Data.Agent a = agentAt(lat, lon);
        if (a == null) throw new Fail("200001", "当前地址尚未开通服务哦~");
        if (u != null) u.agentId = a.id;
        if (ad != null) u.defaultAddressId = ad.id;
        return map("agent", map("id", a.id, "name", a.name, "mobile", a.mobile));
    }

    private Address address(User u, String id) {
        for (Address a : u.addresses) if (a.id.equals(id)) return a;
        return null;
    }

    private Data.Community communityOf(String addressId, String phone) {
        User u = users.get(phone);
        Address a = u == null ? null : address(u, addressId);
        return a == null ? null : communities.get(a.communityId);
    }

    private String latnName(String areacode) {
        for (Data.Latn l : data.latns) if (l.areacode.equals(areacode)) return l.name;
        return "";
    }

    private Map<String, Object> addressItem(Address a) {
        Data.Community c = communities.get(a.communityId);
        return map("id", a.id, "consignee", a.consignee, "sex", a.sex, "mobile", a.mobile, "areacode", a.areacode, "district", latnName(a.areacode),
                "communityId", a.communityId, "communityName", c == null ? "" : c.name, "address", a.address);
    }

    private Object addressOperate(User u, JsonObject request) {
        String type = string(request, "type");
        Address a = null;
        if (!"ADD".equals(type)) {
            a = address(u, string(request, "id"));
            if (a == null) throw bad("地址不存在");
        }
        if ("DEL".equals(type)) {
            u.addresses.remove(a);
            if (a.id.equals(u.defaultAddressId)) u.defaultAddressId = u.addresses.isEmpty() ? "" : u.addresses.get(0).id;
            return map();
        }
        if (!"ADD".equals(type) && !"UPDATE".equals(type)) throw bad("操作类型错误");
        Data.Community c = communities.get(string(request, "communityId"));
        if (c == null) throw bad("请选择小区");
        if (string(request, "consignee").trim().isEmpty() || string(request, "mobile").trim().isEmpty() || string(request, "address").trim().isEmpty()) throw bad("请填写完整的地址信息");
        if (a == null) {
            a = new Address();
            a.id = next();
            u.addresses.add(a);
            if (u.defaultAddressId.isEmpty()) u.defaultAddressId = a.id;
        }
        a.consignee = string(request, "consignee");
        a.mobile = string(request, "mobile");
        a.sex = string(request, "sex").isEmpty() ? "M" : string(request, "sex");
        a.areacode = latnName(string(request, "areacode")).isEmpty() ? c.areacode : string(request, "areacode");
        a.communityId = c.id;
        a.address = string(request, "address");
        return map();
    }

    private Object communityList(JsonObject request) {
        String key = string(request, "name").trim();
        final double lat = toDouble(string(request, "latitude")), lon = toDouble(string(request, "longitude"));
        List<Data.Community> found = new ArrayList<>();
        for (Data.Community c : communities.values()) {
            if (!key.isEmpty() ? c.name.contains(key) || c.street.contains(key)
                    : !Double.isNaN(lat) && !Double.isNaN(lon) && distance(lat, lon, c.latitude, c.longitude) <= 5) found.add(c);
        }
        if (key.isEmpty()) found.sort(Comparator.comparingDouble(c -> distance(lat, lon, c.latitude, c.longitude)));
        List<Object> list = new ArrayList<>();
        for (Data.Community c : found)
            list.add(map("id", c.id, "name", c.name, "street", c.street, "latitude", "" + c.latitude, "longitude", "" + c.longitude));
        return map("communityList", list);
    }

    private List<Map<String, Object>> days() {
        String[] labels = {"今天", "明天", "后天"};
        LocalDateTime now = LocalDateTime.now();
        String hhmm = String.format("%02d:%02d", now.getHour(), now.getMinute());
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            List<Object> slots = new ArrayList<>();
            for (Data.Slot s : data.schedule)
                if (i == 0 ? s.endTime.compareTo(hhmm) > 0 : !"Y".equals(s.instant)) slots.add(map("id", s.id, "content", s.content, "endTime", s.endTime));
            if (!slots.isEmpty()) days.add(map("text", labels[i], "date", now.toLocalDate().plusDays(i).toString(), "list", slots));
        }
        return days;
    }

    private Map<String, Object> firstSlot() {
        Map<String, Object> day = days().get(0);
        @SuppressWarnings("unchecked")
        Map<String, Object> slot = (Map<String, Object>) ((List<Object>) day.get("list")).get(0);
        boolean instant = false;
        for (Data.Slot s : data.schedule) instant |= s.id.equals(slot.get("id")) && "Y".equals(s.instant);
        return map("id", slot.get("id"), "date", day.get("date"), "content", instant ? slot.get("content") : "" + day.get("text") + slot.get("content"),
                "endTime", slot.get("endTime"));
    }

    // ---------------------------------------------------------------- orders

    private Object confirm(User u, JsonObject request) {
        Data.Agent a = agents.get(string(request, "agentId"));
        if (a == null) throw new Fail("200001", "当前地址尚未开通服务哦~");
        Address ad = address(u, string(request, "customerAddressId"));
        if (ad == null) throw bad("请选择收货地址");
        Data.Community c = communities.get(ad.communityId);
        if (distance(a.latitude, a.longitude, c.latitude, c.longitude) > a.radiusKm) throw new Fail("200001", "收货地址不在配送范围内");
        boolean slotOk = false;
        for (Map<String, Object> day : days())
            if (day.get("date").equals(string(request, "receiveScheduleDate")))
                for (Object slot : (List<?>) day.get("list")) slotOk |= ((Map<?, ?>) slot).get("id").equals(string(request, "receiveScheduleId"));
        if (!slotOk) throw bad("配送时间已过,请重新选择");
        JsonArray list = request.has("shoppingCartList") && request.get("shoppingCartList").isJsonArray() ? request.getAsJsonArray("shoppingCartList") : new JsonArray();
        List<OrderLine> lines = new ArrayList<>();
        Map<String, Integer> needs = new HashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : list) {
            Line l = line(u, string(e.getAsJsonObject(), "id"));
            if (l == null || !enabled(l) || l.quantity > available(l)) throw changed("购物车商品有变化,请重新确认");
            OrderLine ol = new OrderLine();
            ol.lineId = l.id; ol.type = l.type; ol.relatedId = "P".equals(l.type) ? l.productId : l.packId; ol.modelId = l.modelId;
            ol.picks = new ArrayList<>(l.picks); ol.relatedName = lineName(l); ol.modelName = lineModel(l); ol.imageUrl = lineImage(l);
            ol.price = money(unitPrice(l)); ol.quantity = l.quantity;
            lines.add(ol);
            take(needs, l.type, l.productId, l.modelId, l.picks, l.quantity);
            total = total.add(unitPrice(l).multiply(BigDecimal.valueOf(l.quantity)));
        }
        if (lines.isEmpty()) throw changed("购物车商品有变化,请重新确认");
        for (Map.Entry<String, Integer> e : needs.entrySet()) {
            String[] k = e.getKey().split("\\|", -1);
            if (stock(k[0], k[1]) < e.getValue()) throw changed("库存不足,请重新确认");
        }
        if (total.compareTo(dec(a.permitSendPrice)) < 0) throw new Fail("200002", "未达到起送金额" + a.permitSendPrice + "元");
        Confirm cf = new Confirm();
        cf.id = next(); cf.phone = u.phone; cf.agentId = a.id; cf.addressId = ad.id; cf.date = string(request, "receiveScheduleDate");
        cf.scheduleId = string(request, "receiveScheduleId"); cf.description = string(request, "description"); cf.lines = lines; cf.total = total;
        confirms.put(cf.id, cf);
        return map("id", cf.id);
    }

    private Confirm confirmOf(User u, String id) {
        Confirm cf = confirms.get(id);
        if (cf == null || !cf.phone.equals(u.phone)) throw bad("订单不存在");
        return cf;
    }

    private Object confirmInfo(User u, String id) {
        Confirm cf = confirmOf(u, id);
        BigDecimal freight = dec(agents.get(cf.agentId).freightFee);
        int coupons = 0;
        for (Coupon c : u.coupons) if ("1".equals(couponState(c)) && dec(c.limitAmount).compareTo(cf.total) <= 0) coupons++;
        List<Object> items = new ArrayList<>();
        for (OrderLine l : cf.lines)
            items.add(map("relatedName", l.relatedName, "modelName", l.modelName, "imagePath", l.imageUrl, "quantity", "" + l.quantity, "price", l.price));
        List<Object> channels = new ArrayList<>();
        for (Data.Channel ch : data.channels) channels.add(map("name", ch.name, "channel", ch.channel, "enabled", ch.enabled, "isDefault", ch.isDefault));
        return map("confirmInfo", map("id", cf.id, "totalAmount", money(cf.total), "freightFee", money(freight), "couponAmount", "0",
                "paymentAmount", money(cf.total.add(freight))), "couponCount", coupons, "cartList", items, "channels", channels);
    }

    private Object place(User u, JsonObject request) {
        Confirm cf = confirmOf(u, string(request, "confirmId"));
        if (cf.orderId != null) throw changed("订单已提交,请到我的订单中查看");
        Map<String, Integer> needs = new HashMap<>();
        for (OrderLine ol : cf.lines) {
            Line l = line(u, ol.lineId);
            if (l == null || !enabled(l) || l.quantity < ol.quantity || !money(unitPrice(l)).equals(ol.price)) throw changed("购物车商品有变化,请重新下单");
            take(needs, ol.type, ol.relatedId, ol.modelId, ol.picks, ol.quantity);
        }
        for (Map.Entry<String, Integer> e : needs.entrySet()) {
            String[] k = e.getKey().split("\\|", -1);
            if (stock(k[0], k[1]) < e.getValue()) throw changed("库存不足,请重新下单");
        }
        Data.Channel channel = null;
        for (Data.Channel ch : data.channels) if (ch.channel.equals(string(request, "pingChannel")) && "Y".equals(ch.enabled)) channel = ch;
        if (channel == null) throw bad("不支持的支付方式");
        Coupon coupon = null;
        if (!string(request, "couponId").isEmpty()) {
            for (Coupon c : u.coupons) if (c.id.equals(string(request, "couponId"))) coupon = c;
            if (coupon == null || !"1".equals(couponState(coupon)) || dec(coupon.limitAmount).compareTo(cf.total) > 0) throw bad("该优惠券不可用");
        }
        for (Map.Entry<String, Integer> e : needs.entrySet()) {
            String[] k = e.getKey().split("\\|", -1);
            addStock(k[0], k[1], -e.getValue());
        }
        for (OrderLine ol : cf.lines) {
            Line l = line(u, ol.lineId);
            l.quantity -= ol.quantity;
            if (l.quantity <= 0) u.cart.remove(l);
        }
        Order o = new Order();
        o.id = next();
        o.no = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.id;
        o.phone = u.phone; o.agentId = cf.agentId; o.addressId = cf.addressId; o.lines = cf.lines; o.time = now();
        o.date = cf.date; o.scheduleId = cf.scheduleId; o.description = cf.description; o.channel = channel.channel;
        o.total = cf.total;
        o.freight = dec(agents.get(cf.agentId).freightFee);
        o.coupon = coupon == null ? BigDecimal.ZERO : dec(coupon.validAmount);
        o.payment = o.total.add(o.freight).subtract(o.coupon).max(BigDecimal.ZERO);
        if (coupon != null) { coupon.state = "2"; o.couponId = coupon.id; }
        o.state = "cash".equals(channel.channel) ? "20" : "10";
        o.charge = "cash".equals(channel.channel) ? null : charge(o, channel.channel);
        cf.orderId = o.id;
        orders.put(o.id, o);
        message(u, "O", "订单" + o.no + "已提交" + ("20".equals(o.state) ? "，货到付款" + money(o.payment) + "元。" : "，请尽快支付。"));
        // A cash order has no charge to pay: 300004 (the cart has changed, its lines left it) makes the pay screen say so and close.
        if (o.charge == null) throw changed("订单已提交,请到我的订单中查看");
        return map("order", map("id", o.id, "no", o.no, "state", o.state), "charge", o.charge);
    }

    /** A Ping++-style charge object; it stays unpaid until payCharge (the payment platform's stand-in) says otherwise. */
    private Map<String, Object> charge(Order o, String channel) {
        // The credential is always an empty map here, unlike a real Ping++ charge, whose
        // credential carries the channel's payment parameters for the client to hand to the
        // payment SDK.
        return map("id", "ch_" + o.no + next(), "object", "charge", "livemode", "false", "paid", "false", "channel", channel,
                "order_no", o.no, "amount", "" + o.payment.movePointRight(2).setScale(0, RoundingMode.HALF_UP), "currency", "cny",
                "subject", "示例商城订单", "body", o.lines.get(0).relatedName, "created", "" + System.currentTimeMillis() / 1000, "credential", map());
    }

    private Order order(User u, String id) {
        Order o = orders.get(id);
        if (o == null || o.deleted || !o.phone.equals(u.phone)) throw bad("订单不存在");
        return o;
    }

    private void cancel(Order o) {
        Map<String, Integer> needs = new HashMap<>();
        for (OrderLine ol : o.lines) take(needs, ol.type, ol.relatedId, ol.modelId, ol.picks, ol.quantity);
        for (Map.Entry<String, Integer> e : needs.entrySet()) {
            String[] k = e.getKey().split("\\|", -1);
            addStock(k[0], k[1], e.getValue());
        }
        for (Coupon c : users.get(o.phone).coupons) if (c.id.equals(o.couponId)) c.state = "1";
        o.state = "0";
    }

    private int countOrders(User u, String state) {
        int n = 0;
        for (Order o : orders.values()) if (o.phone.equals(u.phone) && !o.deleted && state.equals(o.state)) n++;
        return n;
    }

    private Map<String, Object> orderItem(Order o) {
        List<Object> vos = new ArrayList<>();
        int q = 0;
        for (OrderLine l : o.lines) {
            q += l.quantity;
            vos.add(map("type", l.type, "relatedId", l.relatedId, "relatedName", l.relatedName, "modelName", l.modelName,
                    "imageUrl", l.imageUrl, "quantity", "" + l.quantity, "discountAmount", l.price));
        }
        return map("id", o.id, "no", o.no, "state", o.state, "evaluated", o.evaluated, "quantity", "" + q, "totalAmount", money(o.total),
                "paymentAmount", money(o.payment), "freightFee", money(o.freight), "couponAmount", money(o.coupon),
                "agentMobile", agents.get(o.agentId).mobile, "createTime", o.time, "commonOrderVOs", vos);
    }

    private String couponState(Coupon c) {
        return "1".equals(c.state) && c.validTime.compareTo(LocalDate.now().toString()) < 0 ? "3" : c.state;
    }

    private void message(User u, String type, String content) {
        Message msg = new Message();
        msg.type = type; msg.content = content; msg.pushTime = now();
        u.messages.add(msg);
    }

    // ---------------------------------------------------------------- ice box

    private boolean slotTaken(User u, int slot) {
        for (Collected c : u.collections) if (c.orderby == slot) return true;
        return false;
    }

    private Object collectionList(User u) {
        int slots = toInt(cfg("iceBoxSlots"), 12);
        for (Collected c : u.collections) slots = Math.max(slots, c.orderby);
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= slots; i++) {
            Collected found = null;
            for (Collected c : u.collections) if (c.orderby == i && found == null) found = c;
            list.add(found == null ? map("id", "", "productId", "", "logoUrl", "") : map("id", found.id, "productId", found.productId, "logoUrl", img("product", found.productId, 1)));
        }
        return map("size", u.collections.size(), "collectionList", list);
    }

    // ---------------------------------------------------------------- second-hand posts

    private Data.Hand hand(String id) {
        for (Data.Hand h : hands) if (h.id.equals(id)) return h;
        return null;
    }

    private List<String> handImages(Data.Hand h) {
        List<String> list = new ArrayList<>();
        for (String rel : h.imageUrls) list.add(url(rel));
        for (int i = 1; list.isEmpty() || i <= h.images && h.imageUrls.isEmpty(); i++) list.add(img("hand", h.id, i));
        return list;
    }

    private Object handList(JsonObject request) {
        final double lat = toDouble(string(request, "latitude")), lon = toDouble(string(request, "longitude"));
        final boolean located = !Double.isNaN(lat) && !Double.isNaN(lon) && (lat != 0 || lon != 0);
        Data.Code district = null;
        for (Data.Code c : data.handDistricts) if (c.code.equals(string(request, "districtCondition")) && c.latitude != null) district = c;
        List<Data.Hand> found = new ArrayList<>();
        for (Data.Hand h : hands)
            if ((string(request, "typeCondition").isEmpty() || string(request, "typeCondition").equals(h.type))
                    && (district == null || distance(district.latitude, district.longitude, h.latitude, h.longitude) <= district.radiusKm)) found.add(h);
        String order = string(request, "orderCondition");
        if ("1".equals(order) && located) found.sort(Comparator.comparingDouble(h -> distance(lat, lon, h.latitude, h.longitude)));
        else if ("3".equals(order)) found.sort(Comparator.comparingDouble(h -> leadingNumber(h.price)));
        else found.sort((x, y) -> y.time.compareTo(x.time));
        List<Object> list = new ArrayList<>();
        for (Data.Hand h : found)
            list.add(map("id", h.id, "name", h.name, "price", h.price, "logoUrl", handImages(h).get(0), "street", h.street, "enabledTime", h.time,
                    "distance", located && (h.latitude != 0 || h.longitude != 0) ? km(lat, lon, h.latitude, h.longitude) : ""));
        return map("pageInfo", map("totalPage", totalPage(list, request)), "handProductList", slice(list, request));
    }

    /** The multipart post /handProduct/add.action: text fields and the uploaded image bytes. */
    public synchronized Map<String, Object> addHand(Map<String, String> fields, List<byte[]> images) {
        String phone = tokens.get(fields.containsKey("token") ? fields.get("token") : "");
        if (phone == null) return envelope("100001", "请先登录", map());
        boolean typeOk = false;
        for (Data.Code c : data.handTypes) typeOk |= c.code.equals(fields.get("type"));
        if (!typeOk || empty(fields.get("name")) || empty(fields.get("price"))) return envelope("200003", "请填写完整的发布信息", map());
        Data.Hand h = new Data.Hand();
        h.id = next(); h.owner = phone; h.contact = phone; h.time = now();
        h.name = fields.get("name"); h.price = fields.get("price"); h.type = fields.get("type");
        h.description = fields.containsKey("description") ? fields.get("description") : "";
        h.district = fields.containsKey("district") ? fields.get("district") : "";
        h.street = fields.containsKey("street") ? fields.get("street") : "";
        h.latitude = Double.isNaN(toDouble(fields.get("latitude"))) ? 0 : toDouble(fields.get("latitude"));
        h.longitude = Double.isNaN(toDouble(fields.get("longitude"))) ? 0 : toDouble(fields.get("longitude"));
        for (byte[] img : images) {
            String rel = "upload/" + next() + ".jpg";
            uploads.put(rel, img);
            h.imageUrls.add(rel);
        }
        h.images = images.size();
        hands.add(h);
        return envelope("0", "发布成功", map());
    }

    synchronized byte[] upload(String rel) { return uploads.get(rel); }

    synchronized Data.Page page(String name) { return data.pages.get(name); }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static List<Object> codes(List<Data.Code> codes) {
        List<Object> list = new ArrayList<>();
        for (Data.Code c : codes) list.add(map("code", c.code, "name", c.name));
        return list;
    }

    private static int toInt(String v, int dflt) {
        try { return Integer.parseInt(v.trim()); } catch (RuntimeException e) { return dflt; }
    }

    private static double toDouble(String v) {
        try { return Double.parseDouble(v.trim()); } catch (RuntimeException e) { return Double.NaN; }
    }

    private static boolean empty(String v) { return v == null || v.trim().isEmpty(); }

    private static double leadingNumber(String v) {
        Matcher mt = Pattern.compile("^\\s*(\\d+(\\.\\d+)?)").matcher(v);
        return mt.find() ? Double.parseDouble(mt.group(1)) : Double.MAX_VALUE;
    }

    private static BigDecimal dec(String v) { return new BigDecimal(v.trim()); }

    static String money(BigDecimal v) {
        BigDecimal r = v.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return r.scale() < 0 ? r.setScale(0).toPlainString() : r.toPlainString();
    }

    private static int pageNo(JsonObject request) { return Math.max(1, toInt(string(request, "pageNo"), 1)); }

    private static int pageSize(JsonObject request) { int n = toInt(string(request, "pageSize"), 10); return n < 1 ? 10 : n; }

    private static int totalPage(List<?> all, JsonObject request) { return (all.size() + pageSize(request) - 1) / pageSize(request); }

    private static List<Object> slice(List<Object> all, JsonObject request) {
        int from = Math.min(all.size(), (pageNo(request) - 1) * pageSize(request));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize(request))));
    }

    private static Map<String, Object> pagination(List<Object> all, JsonObject request) {
        return map("pageNo", "" + pageNo(request), "pageSize", "" + pageSize(request), "totalCount", "" + all.size(), "totalPage", totalPage(all, request), "recordList", slice(all, request));
    }

    /** Great-circle distance in km. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static String km(double lat1, double lon1, double lat2, double lon2) {
        return BigDecimal.valueOf(distance(lat1, lon1, lat2, lon2)).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")); }

    private String next() { return "" + (++seq); }

    private String cfg(String key) { return data.config.containsKey(key) ? data.config.get(key) : ""; }

    String url(String rel) { return rel == null || rel.isEmpty() || rel.startsWith("http") ? rel : base + "/" + rel; }

    private String img(String kind, String id, int n) { return base + "/img/" + kind + "-" + id + "-" + n + ".png"; }

    private static Fail bad(String description) { return new Fail("200003", description); }

    private static Fail changed(String description) { return new Fail("300004", description); }
}
