/*
 * Builds the app's JSON POST requests to the server, one static method per endpoint call. Every
 * request method except addHandProduct follows one path. It returns with a toast if AppUtil
 * reports no network, may show a loading indicator, fills a body object and wraps it in a
 * DefaultRequestVO. It then serializes that with toJson, logs it, encodes it as a UTF-8
 * StringEntity and passes it, a relative path and a new response handler to HttpUtils.post. Shared
 * state lives in SpUtils preferences: "agentId" and "addressId" are read into bodies, and
 * handleErrorCode blanks "token". addHandProduct sends its own multipart upload on the calling
 * thread and publishes the result on the EventBus.
 */
package com.galvevio.qlg.api;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.HttpUtils;
import com.galvevio.cool.util.Logger;
import com.galvevio.cool.util.SpUtils;
import com.galvevio.qlg.activity.LoginSMSActivity;
import com.galvevio.qlg.event.ResetEvent;
import com.galvevio.qlg.vo.CollectionVO;
import com.galvevio.qlg.vo.DefaultRequestVO;
import com.galvevio.qlg.vo.GetAddGoods2VO;
import com.galvevio.qlg.vo.SetConvergeListVO;
import com.galvevio.qlg.vo.SetGetAddShoppingCartBoxVO;
import com.galvevio.qlg.vo.SetGetAddShoppingCartPackVO;
import com.galvevio.qlg.vo.SetGetAddShoppingCartVO;
import com.galvevio.qlg.vo.SetGetAddressDetailsVO;
import com.galvevio.qlg.vo.SetGetAddressOperateVO;
import com.galvevio.qlg.vo.SetGetAgentLocateVO;
import com.galvevio.qlg.vo.SetGetCaptchaVO;
import com.galvevio.qlg.vo.SetGetCategoryListVO;
import com.galvevio.qlg.vo.SetGetCollectionAddVO;
import com.galvevio.qlg.vo.SetGetCommunityListVO;
import com.galvevio.qlg.vo.SetGetDeleteGoodsVO;
import com.galvevio.qlg.vo.SetGetGoodsDetailVO;
import com.galvevio.qlg.vo.SetGetMessageListVO;
import com.galvevio.qlg.vo.SetGetMineGoodsListVO;
import com.galvevio.qlg.vo.SetGetMyCouponsVO;
import com.galvevio.qlg.vo.SetGetMyOrderListVO;
import com.galvevio.qlg.vo.SetGetNearByListVO;
import com.galvevio.qlg.vo.SetGetOrderConfirmInfoVO;
import com.galvevio.qlg.vo.SetGetOrderConfirmVO;
import com.galvevio.qlg.vo.SetGetOrderFinishVO;
import com.galvevio.qlg.vo.SetGetPayMoneyVO;
import com.galvevio.qlg.vo.SetGetPayResultVO;
import com.galvevio.qlg.vo.SetGetPeripheralServiceListVO;
import com.galvevio.qlg.vo.SetGetProductDetailVO;
import com.galvevio.qlg.vo.SetGetProductListVO;
import com.galvevio.qlg.vo.SetGetProductModelVO;
import com.galvevio.qlg.vo.SetGetRatingVO;
import com.galvevio.qlg.vo.SetGetReduceShoppingCartSingleVO;
import com.galvevio.qlg.vo.SetGetReduceShoppingCartVO;
import com.galvevio.qlg.vo.SetGetSMSLoginVO;
import com.galvevio.qlg.vo.SetGetSearchProductListVO;
import com.galvevio.qlg.vo.SetGetShoppingCartDelVO;
import com.galvevio.qlg.vo.SetGetShoppingCartListVO;
import com.galvevio.qlg.vo.SetGetSubmitCommentVO;
import com.galvevio.qlg.vo.SetGetTerminalActiveVO;
import com.galvevio.qlg.vo.SetGetToPayVO;
import com.galvevio.qlg.vo.SetGetVoiceCaptchaVO;
import com.galvevio.qlg.vo.TitleVO;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import cz.msebera.android.httpclient.entity.StringEntity;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Holds only static members, so callers never instantiate it. Each request method picks its
 * response handler class itself, so callers change what happens with a response only by choosing a
 * different method, not by passing a callback.
 */
public class ApiRequests {

    /**
     * Charset used to encode every JSON StringEntity in this class. addHandProduct does not use it
     * and builds a UTF-8 charset per form part instead.
     */
    public static Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Posts an empty TitleVO envelope to the config endpoint without showing the loading
     * indicator, and gives the response to a SaltHandler built with the same context.
     */
    public static void getConfig(final Context context) {
        // This check comes before any body is built or logged. When it fails, the method returns
        // after the toast, no handler is created, and the caller gets no callback at all, only the
        // toast.
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        // The context goes into the envelope's constructor, so anything the envelope adds beyond
        // the body comes from there. Here the body is an empty TitleVO, so this call sends only
        // what the envelope itself provides.
        final DefaultRequestVO mtMessage = new DefaultRequestVO<TitleVO>(context);
        mtMessage.setBody(new TitleVO());
        final String url = "/customerAccount/config.do";
        // toJson serializes the whole envelope, not just the body. The same string is logged on
        // the next line and sent, so the log shows exactly what the server receives.
        String content = mtMessage.toJson();
        Logger.e("mtMessage", "mtMessage", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            // Encoding with the explicit UTF8 charset keeps non-ASCII text in the JSON, such as
            // Chinese names or addresses, intact on the wire instead of depending on a platform
            // default.
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the path is given here, so the host and base address come from HttpUtils. Any code
        // that runs with the response lives in the handler passed as the last argument.
        HttpUtils.post(context, url, stringEntity, new SaltHandler(context));
    }

    /**
     * Asks for the latest version info with an empty body and no loading indicator. Its handler,
     * like TerminalActiveHandler and PayResultHandler, is created without a context, so it cannot
     * reach the calling screen through a constructor argument.
     */
    public static void getLatestVersionInfo(final Context context) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<TitleVO>(context);
        mtMessage.setBody(new TitleVO());
        final String url = "/version/getLatestVersionInfo.do";
        String content = mtMessage.toJson();
        Logger.e("GetLatestVersionInfo", "GetLatestVersionInfo", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new LatestVersionInfoHandler());
    }

    /**
     * Requests a text captcha for loginName. type is passed through unchanged, and this method
     * does not branch on it. Unlike getConfig, it shows the loading indicator before sending.
     */
    public static void getCaptcha(final Context context, String loginName, String type) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        // The indicator is shown only after the network check passes, so an offline call never
        // leaves a loading view on screen.
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetCaptchaVO>(context);
        SetGetCaptchaVO setGetCaptchaVO = new SetGetCaptchaVO();
        setGetCaptchaVO.setLoginName(loginName);
        setGetCaptchaVO.setType(type);
        mtMessage.setBody(setGetCaptchaVO);
        final String url = "/customerAccount/captcha.do";
        String content = mtMessage.toJson();
        Logger.e("GetCaptcha", "GetCaptcha", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new CaptchaHandler(context));
    }

    /**
     * Same body shape and flow as getCaptcha, with loginName and type, but sent to the voice
     * captcha endpoint and handled by a VoiceCaptchaHandler. Only the path and the handler
     * separate the two.
     */
    public static void getVoiceCaptcha(final Context context, String loginName, String type) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetVoiceCaptchaVO>(context);
        SetGetVoiceCaptchaVO setGetVoiceCaptchaVO = new SetGetVoiceCaptchaVO();
        setGetVoiceCaptchaVO.setLoginName(loginName);
        setGetVoiceCaptchaVO.setType(type);
        mtMessage.setBody(setGetVoiceCaptchaVO);
        final String url = "/customerAccount/voiceCaptcha.do";
        String content = mtMessage.toJson();
        Logger.e("GetVoiceCaptcha", "GetVoiceCaptcha", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new VoiceCaptchaHandler(context));
    }

    /**
     * Sends loginName together with the captcha the user entered to the login endpoint, with the
     * loading indicator shown. Whatever is kept from the reply is up to LoginHandler; this method
     * stores nothing itself.
     */
    public static void smsLogin(final Context context, String loginName, String captcha) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetSMSLoginVO>(context);
        SetGetSMSLoginVO setGetSMSLoginVO = new SetGetSMSLoginVO();
        setGetSMSLoginVO.setLoginName(loginName);
        setGetSMSLoginVO.setCaptcha(captcha);
        mtMessage.setBody(setGetSMSLoginVO);
        final String url = "/customerAccount/login.do";
        String content = mtMessage.toJson();
        Logger.e("GetLogin", "GetLogin", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new LoginHandler(context));
    }

    // Result codes 100001 and 100002 send the user back to the SMS login and clear the stored token;
    // any other code just shows the message.
    public static void handleErrorCode(Context context, String resultCode, String resultMsg) {
        // resultCode must not be null, since it is dereferenced here. For example, "100003" takes
        // this branch and only toasts resultMsg, while "100001" skips it and goes to the login
        // screen.
        if (!resultCode.equalsIgnoreCase("100001") && !resultCode.equalsIgnoreCase("100002")) {
            AppUtil.showToast(context, resultMsg);
            return;
        }
        // The login screen is opened with the caller's context directly, so the caller decides
        // which task it joins. The method returns nothing, so callers cannot tell which branch
        // ran.
        context.startActivity(new Intent(context, LoginSMSActivity.class));
        // Writes an empty string instead of removing the key. Later reads of "token", such as the
        // one in addHandProduct, therefore get an empty value rather than a missing one.
        SpUtils.putString(context, "token", "");
    }

    /**
     * Sends an empty body to the logout endpoint with the loading indicator shown. This method
     * does not touch the stored token; the response goes to LogoutHandler.
     */
    public static void logout(final Context context) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<TitleVO>(context);
        mtMessage.setBody(new TitleVO());
        final String url = "/customerAccount/logout.do";
        String content = mtMessage.toJson();
        Logger.e("GetLogout", "GetLogout", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new LogoutHandler(context));
    }

    /**
     * Fetches the cart count with an empty body and without the loading indicator, so it can run
     * alongside other screens' requests without showing a spinner.
     */
    public static void getShoppingCartCount(final Context context) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<TitleVO>(context);
        mtMessage.setBody(new TitleVO());
        final String url = "/shoppingCart/getShoppingCartCount.do";
        String content = mtMessage.toJson();
        Logger.e("GetShoppingCartCount", "GetShoppingCartCount", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new CartCountCallback(context));
    }

    /**
     * Fetches the cart list for the agent stored under "agentId" in preferences, so that key
     * should be set before calling. The loading indicator is shown.
     */
    public static void getShoppingCartList(final Context context) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetShoppingCartListVO>(context);
        SetGetShoppingCartListVO setGetShoppingCartListVO = new SetGetShoppingCartListVO();
        // The agent is never taken from a parameter. It is read from preferences at call time, so
        // a change to "agentId" affects the very next request.
        setGetShoppingCartListVO.setAgentId(SpUtils.getString(context, "agentId"));
        mtMessage.setBody(setGetShoppingCartListVO);
        final String url = "/shoppingCart/getShoppingCartList.do";
        String content = mtMessage.toJson();
        Logger.e("getShoppingCartList", "getShoppingCartList", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new ShoppingCartListCallback(context));
    }

    /**
     * Posts the same body type as getShoppingCartList but leaves agentId unset, so that field is
     * not filled by this method. It goes to a different endpoint and handler.
     */
    public static void getShoppingCartListInfo(final Context context) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetShoppingCartListVO>(context);
        SetGetShoppingCartListVO setGetShoppingCartListVO = new SetGetShoppingCartListVO();
        mtMessage.setBody(setGetShoppingCartListVO);
        final String url = "/shoppingCart/getShoppingCartListInfo.do";
        String content = mtMessage.toJson();
        Logger.e("GetShoppingCartListInfo", "GetShoppingCartListInfo", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new ShoppingCartInfoCallback(context));
    }

    /**
     * Removes a cart entry identified by id and type, scoped to the stored agent. No loading
     * indicator is shown, and the result goes to ShoppingCartDelHandler.
     */
    public static void deleteShoppingCart(Context context, String id, String type) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetShoppingCartDelVO>(context);
        SetGetShoppingCartDelVO setGetShoppingCartDelVO = new SetGetShoppingCartDelVO();
        setGetShoppingCartDelVO.setId(id);
        setGetShoppingCartDelVO.setAgentId(SpUtils.getString(context, "agentId"));
        setGetShoppingCartDelVO.setType(type);
        mtMessage.setBody(setGetShoppingCartDelVO);
        final String url = "/shoppingCart/del.do";
        String content = mtMessage.toJson();
        Logger.e("GetShoppingCartDel", "GetShoppingCartDel", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new ShoppingCartDelHandler(context));
    }

    /**
     * Adds one product model to the cart through the shared buy endpoint with the fixed item type
     * "P" and the stored agent. The six product-adding methods build this identical body and
     * differ only in the handler they pass.
     */
    public static void addProductToCartFromModel(Context context, String productId, String modelId) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetAddShoppingCartVO>(context);
        SetGetAddShoppingCartVO setGetAddShoppingCartVO = new SetGetAddShoppingCartVO();
        setGetAddShoppingCartVO.setProductId(productId);
        setGetAddShoppingCartVO.setModelId(modelId);
        // The type field is always the literal "P" in the single-product add and reduce methods;
        // addShoppingCartPack sends "K" to the same buy endpoint instead.
        setGetAddShoppingCartVO.setType("P");
        setGetAddShoppingCartVO.setAgentId(SpUtils.getString(context, "agentId"));
        mtMessage.setBody(setGetAddShoppingCartVO);
        final String url = "/shoppingCart/buy.do";
        String content = mtMessage.toJson();
        Logger.e("GetAddShoppingCart", "GetAddShoppingCart", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // AddShoppingCartV6Handler is what separates this method from the other product-adding
        // variants. Callers choose one of them by which response handling they need, not by what
        // is sent.
        HttpUtils.post(context, url, stringEntity, new AddShoppingCartV6Handler(context));
    }

    /**
     * Uses the buy endpoint with a caller-supplied id and type instead of productId and modelId.
     * It is also the only add-to-cart method that shows the loading indicator.
     */
    public static void addShoppingCartBox(Context context, String id, String type) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetAddShoppingCartBoxVO>(context);
        SetGetAddShoppingCartBoxVO setGetAddShoppingCartBoxVO = new SetGetAddShoppingCartBoxVO();
        setGetAddShoppingCartBoxVO.setId(id);
        setGetAddShoppingCartBoxVO.setType(type);
        setGetAddShoppingCartBoxVO.setAgentId(SpUtils.getString(context, "agentId"));
        mtMessage.setBody(setGetAddShoppingCartBoxVO);
        final String url = "/shoppingCart/buy.do";
        String content = mtMessage.toJson();
        Logger.e("GetAddShoppingCart", "GetAddShoppingCart", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new AddShoppingCartV4Handler(context));
    }

    /**
     * Same body as addProductToCartFromModel: productId, modelId, type "P" and the stored agentId.
     * Only its AddShoppingCartV6AltHandler differs.
     */
    public static void addProductToCartFromList(Context context, String productId, String modelId) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetAddShoppingCartVO>(context);
        SetGetAddShoppingCartVO setGetAddShoppingCartVO = new SetGetAddShoppingCartVO();
        setGetAddShoppingCartVO.setProductId(productId);
        setGetAddShoppingCartVO.setModelId(modelId);
        setGetAddShoppingCartVO.setType("P");
        setGetAddShoppingCartVO.setAgentId(SpUtils.getString(context, "agentId"));
        mtMessage.setBody(setGetAddShoppingCartVO);
        final String url = "/shoppingCart/buy.do";
        String content = mtMessage.toJson();
        Logger.e("GetAddShoppingCart", "GetAddShoppingCart", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new AddShoppingCartV6AltHandler(context));
    }

    /**
     * Identical request to the other single-product adds, handled by AddShoppingCartV3Handler.
     */
    public static void addProductToCartFromPack(Context context, String productId, String modelId) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetAddShoppingCartVO>(context);
        SetGetAddShoppingCartVO setGetAddShoppingCartVO = new SetGetAddShoppingCartVO();
        setGetAddShoppingCartVO.setProductId(productId);
        setGetAddShoppingCartVO.setModelId(modelId);
        setGetAddShoppingCartVO.setType("P");
        setGetAddShoppingCartVO.setAgentId(SpUtils.getString(context, "agentId"));
        mtMessage.setBody(setGetAddShoppingCartVO);
        final String url = "/shoppingCart/buy.do";
        String content = mtMessage.toJson();
        Logger.e("GetAddShoppingCart", "GetAddShoppingCart", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new AddShoppingCartV3Handler(context));
    }

    /**
     * Identical request to the other single-product adds, handled by GetAddShoppingCart2Handler.
     */
    public static void addProductToCartFromDetail(Context context, String productId, String modelId) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetAddShoppingCartVO>(context);
        SetGetAddShoppingCartVO setGetAddShoppingCartVO = new SetGetAddShoppingCartVO();
        setGetAddShoppingCartVO.setProductId(productId);
        setGetAddShoppingCartVO.setModelId(modelId);
        setGetAddShoppingCartVO.setType("P");
        setGetAddShoppingCartVO.setAgentId(SpUtils.getString(context, "agentId"));
        mtMessage.setBody(setGetAddShoppingCartVO);
        final String url = "/shoppingCart/buy.do";
        String content = mtMessage.toJson();
        Logger.e("GetAddShoppingCart", "GetAddShoppingCart", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new GetAddShoppingCart2Handler(context));
    }

    /**
     * Identical request to the other single-product adds, handled by AddShoppingCartV5Handler.
     */
    public static void addProductToCartFromCart(Context context, String productId, String modelId) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetAddShoppingCartVO>(context);
        SetGetAddShoppingCartVO setGetAddShoppingCartVO = new SetGetAddShoppingCartVO();
        setGetAddShoppingCartVO.setProductId(productId);
        setGetAddShoppingCartVO.setModelId(modelId);
        setGetAddShoppingCartVO.setType("P");
        setGetAddShoppingCartVO.setAgentId(SpUtils.getString(context, "agentId"));
        mtMessage.setBody(setGetAddShoppingCartVO);
        final String url = "/shoppingCart/buy.do";
        String content = mtMessage.toJson();
        Logger.e("GetAddShoppingCart", "GetAddShoppingCart", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new AddShoppingCartV5Handler(context));
    }

    /**
     * Identical request to the other single-product adds, handled by GetAddShoppingCartHandler.
     * Any change to the buy body has to be repeated in all six product-adding methods to keep them
     * in step.
     */
    public static void addProductToCart(Context context, String productId, String modelId) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetAddShoppingCartVO>(context);
        SetGetAddShoppingCartVO setGetAddShoppingCartVO = new SetGetAddShoppingCartVO();
        setGetAddShoppingCartVO.setProductId(productId);
        setGetAddShoppingCartVO.setModelId(modelId);
        setGetAddShoppingCartVO.setType("P");
        setGetAddShoppingCartVO.setAgentId(SpUtils.getString(context, "agentId"));
        mtMessage.setBody(setGetAddShoppingCartVO);
        final String url = "/shoppingCart/buy.do";
        String content = mtMessage.toJson();
        Logger.e("GetAddShoppingCart", "GetAddShoppingCart", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new GetAddShoppingCartHandler(context));
    }

    /**
     * Decrements a cart entry chosen by id and caller-given type, with the stored agent, and shows
     * the loading indicator. The per-product reduce methods below instead send productId, modelId
     * and a fixed "P".
     */
    public static void reduceShoppingCart(final Context context, String id, String type) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetReduceShoppingCartVO>(context);
        SetGetReduceShoppingCartVO setGetReduceShoppingCartVO = new SetGetReduceShoppingCartVO();
        setGetReduceShoppingCartVO.setId(id);
        setGetReduceShoppingCartVO.setType(type);
        setGetReduceShoppingCartVO.setAgentId(SpUtils.getString(context, "agentId"));
        mtMessage.setBody(setGetReduceShoppingCartVO);
        final String url = "/shoppingCart/reduce.do";
        String content = mtMessage.toJson();
        Logger.e("GetReduceShoppingCart", "GetReduceShoppingCart", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new ReduceShoppingCartV4Handler(context));
    }

    /**
     * Decrements one product model through the reduce endpoint. The six reduce-single methods send
     * the same body of productId, modelId, stored agentId and type "P", and differ only in their
     * handler. This one uses ReduceShoppingCartHandler.
     */
    public static void reduceShoppingCartSingle(final Context context, final String productId, String modelId) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetReduceShoppingCartSingleVO>(context);
        SetGetReduceShoppingCartSingleVO setGetReduceShoppingCartSingleVO = new SetGetReduceShoppingCartSingleVO();
        setGetReduceShoppingCartSingleVO.setProductId(productId);
        setGetReduceShoppingCartSingleVO.setModelId(modelId);
        setGetReduceShoppingCartSingleVO.setAgentId(SpUtils.getString(context, "agentId"));
        // The fixed "P" mirrors the add methods, so an add and a reduce for the same productId and
        // modelId describe the same kind of cart item.
        setGetReduceShoppingCartSingleVO.setType("P");
        mtMessage.setBody(setGetReduceShoppingCartSingleVO);
        final String url = "/shoppingCart/reduce.do";
        String content = mtMessage.toJson();
        Logger.e("GetReduceShoppingCart", "GetReduceShoppingCart", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new ReduceShoppingCartHandler(context));
    }

    /**
     * Same reduce body as reduceShoppingCartSingle, handled by ReduceShoppingCartV5Handler. None
     * of these variants shows the loading indicator.
     */
    public static void reduceShoppingCartSingleFromList(Context context, String productId, String modelId) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetReduceShoppingCartSingleVO>(context);
        SetGetReduceShoppingCartSingleVO setGetReduceShoppingCartSingleVO = new SetGetReduceShoppingCartSingleVO();
        setGetReduceShoppingCartSingleVO.setProductId(productId);
        setGetReduceShoppingCartSingleVO.setModelId(modelId);
        setGetReduceShoppingCartSingleVO.setAgentId(SpUtils.getString(context, "agentId"));
        setGetReduceShoppingCartSingleVO.setType("P");
        mtMessage.setBody(setGetReduceShoppingCartSingleVO);
        final String url = "/shoppingCart/reduce.do";
        String content = mtMessage.toJson();
        Logger.e("GetReduceShoppingCart", "GetReduceShoppingCart", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new ReduceShoppingCartV5Handler(context));
    }

    /**
     * Same reduce body as the other single-product reduces, handled by
     * ReduceShoppingCartV3Handler.
     */
    public static void reduceShoppingCartSingleFromDetail(Context context, String productId, String modelId) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetReduceShoppingCartSingleVO>(context);
        SetGetReduceShoppingCartSingleVO setGetReduceShoppingCartSingleVO = new SetGetReduceShoppingCartSingleVO();
        setGetReduceShoppingCartSingleVO.setProductId(productId);
        setGetReduceShoppingCartSingleVO.setModelId(modelId);
        setGetReduceShoppingCartSingleVO.setAgentId(SpUtils.getString(context, "agentId"));
        setGetReduceShoppingCartSingleVO.setType("P");
        mtMessage.setBody(setGetReduceShoppingCartSingleVO);
        final String url = "/shoppingCart/reduce.do";
        String content = mtMessage.toJson();
        Logger.e("GetReduceShoppingCart", "GetReduceShoppingCart", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new ReduceShoppingCartV3Handler(context));
    }

    /**
     * Same reduce body as the other single-product reduces, handled by
     * ReduceShoppingCartV6AltHandler.
     */
    public static void reduceShoppingCartSingleFromCart(Context context, String productId, String modelId) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetReduceShoppingCartSingleVO>(context);
        SetGetReduceShoppingCartSingleVO setGetReduceShoppingCartSingleVO = new SetGetReduceShoppingCartSingleVO();
        setGetReduceShoppingCartSingleVO.setProductId(productId);
        setGetReduceShoppingCartSingleVO.setModelId(modelId);
        setGetReduceShoppingCartSingleVO.setAgentId(SpUtils.getString(context, "agentId"));
        setGetReduceShoppingCartSingleVO.setType("P");
        mtMessage.setBody(setGetReduceShoppingCartSingleVO);
        final String url = "/shoppingCart/reduce.do";
        String content = mtMessage.toJson();
        Logger.e("GetReduceShoppingCart", "GetReduceShoppingCart", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new ReduceShoppingCartV6AltHandler(context));
    }

    /**
     * Same reduce body as the other single-product reduces, handled by
     * ReduceShoppingCartV2Handler.
     */
    public static void reduceShoppingCartSingleByModel(Context context, String productId, String modelId) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetReduceShoppingCartSingleVO>(context);
        SetGetReduceShoppingCartSingleVO setGetReduceShoppingCartSingleVO = new SetGetReduceShoppingCartSingleVO();
        setGetReduceShoppingCartSingleVO.setProductId(productId);
        setGetReduceShoppingCartSingleVO.setModelId(modelId);
        setGetReduceShoppingCartSingleVO.setAgentId(SpUtils.getString(context, "agentId"));
        setGetReduceShoppingCartSingleVO.setType("P");
        mtMessage.setBody(setGetReduceShoppingCartSingleVO);
        final String url = "/shoppingCart/reduce.do";
        String content = mtMessage.toJson();
        Logger.e("GetReduceShoppingCart", "GetReduceShoppingCart", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new ReduceShoppingCartV2Handler(context));
    }

    /**
     * Same reduce body as the other single-product reduces, handled by
     * ReduceShoppingCartV6Handler. No dialog is opened here; anything shown after the reply comes
     * from that handler.
     */
    public static void reduceShoppingCartSingleWithDialog(Context context, String productId, String modelId) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetReduceShoppingCartSingleVO>(context);
        SetGetReduceShoppingCartSingleVO setGetReduceShoppingCartSingleVO = new SetGetReduceShoppingCartSingleVO();
        setGetReduceShoppingCartSingleVO.setProductId(productId);
        setGetReduceShoppingCartSingleVO.setModelId(modelId);
        setGetReduceShoppingCartSingleVO.setAgentId(SpUtils.getString(context, "agentId"));
        setGetReduceShoppingCartSingleVO.setType("P");
        mtMessage.setBody(setGetReduceShoppingCartSingleVO);
        final String url = "/shoppingCart/reduce.do";
        String content = mtMessage.toJson();
        Logger.e("GetReduceShoppingCart", "GetReduceShoppingCart", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new ReduceShoppingCartV6Handler(context));
    }

    /**
     * Loads the account summary with an empty body and the loading indicator shown. The result
     * goes to MyQulingouInfoHandler.
     */
    public static void getMyAccountInfo(final Context context) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<TitleVO>(context);
        mtMessage.setBody(new TitleVO());
        final String url = "/myQulingou/getMyQulingouInfo.do";
        String content = mtMessage.toJson();
        Logger.e("GetMyAccountInfo", "GetMyAccountInfo", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new MyQulingouInfoHandler(context));
    }

    /**
     * Loads the saved address list with an empty body. Which address is current is kept separately
     * under "addressId", which getOrderConfirm reads; this method does not write it.
     */
    public static void getAddressList(final Context context) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<TitleVO>(context);
        mtMessage.setBody(new TitleVO());
        final String url = "/customerAddress/getAddressList.do";
        String content = mtMessage.toJson();
        Logger.e("GetAddressList", "GetAddressList", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new AddressListCallback(context));
    }

    /**
     * Loads one address by id, with the loading indicator shown, and hands it to
     * AddressDetailsCallback.
     */
    public static void getAddressDetails(Context context, String id) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetAddressDetailsVO>(context);
        SetGetAddressDetailsVO setGetAddressDetailsVO = new SetGetAddressDetailsVO();
        setGetAddressDetailsVO.setId(id);
        mtMessage.setBody(setGetAddressDetailsVO);
        final String url = "/customerAddress/getAddress.do";
        String content = mtMessage.toJson();
        Logger.e("GetAddressDetails", "GetAddressDetails", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new AddressDetailsCallback(context));
    }

    /**
     * One call covers every address operation. All address fields plus type go into a single body,
     * and type is passed through unchanged, so this method never branches on it. A field the
     * caller passes as null is handed on as null.
     */
    public static void addressOperate(final Context context, String id, String consignee, String mobile, String sex, String areacode, String communityId, String address, String type) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetAddressOperateVO>(context);
        SetGetAddressOperateVO setGetAddressOperateVO = new SetGetAddressOperateVO();
        setGetAddressOperateVO.setId(id);
        setGetAddressOperateVO.setAddress(address);
        setGetAddressOperateVO.setAreacode(areacode);
        setGetAddressOperateVO.setConsignee(consignee);
        setGetAddressOperateVO.setMobile(mobile);
        setGetAddressOperateVO.setSex(sex);
        setGetAddressOperateVO.setCommunityId(communityId);
        setGetAddressOperateVO.setType(type);
        mtMessage.setBody(setGetAddressOperateVO);
        final String url = "/customerAddress/addressOperate.do";
        String content = mtMessage.toJson();
        Logger.e("GetAddressOperate", "GetAddressOperate", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new GetAddressOperateHandler(context));
    }

    /**
     * Searches communities by position and name. latitude and longitude are strings, so the caller
     * formats them; nothing here parses or range-checks them.
     */
    public static void getCommunityList(final Context context, String latitude, String longitude, String name) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetCommunityListVO>(context);
        SetGetCommunityListVO setGetCommunityListVO = new SetGetCommunityListVO();
        setGetCommunityListVO.setLatitude(latitude);
        setGetCommunityListVO.setLongitude(longitude);
        setGetCommunityListVO.setName(name);
        mtMessage.setBody(setGetCommunityListVO);
        final String url = "/community/list.do";
        String content = mtMessage.toJson();
        Logger.e("GetCommunityList", "GetCommunityList", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new CommunityListHandler(context));
    }

    /**
     * Loads the focus content with an empty body and the loading indicator shown.
     */
    public static void getFocus(final Context context) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<TitleVO>(context);
        mtMessage.setBody(new TitleVO());
        final String url = "/focus/index.do";
        String content = mtMessage.toJson();
        Logger.e("GetFocus", "GetFocus", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new FocusCallback(context));
    }

    /**
     * Loads notices with an empty body. It shows no loading indicator, unlike getFocus next to it.
     */
    public static void getNotice(final Context context) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<TitleVO>(context);
        mtMessage.setBody(new TitleVO());
        final String url = "/notice/index.do";
        String content = mtMessage.toJson();
        Logger.e("notice", "notice", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new NoticeCallback(context));
    }

    /**
     * Loads the converge list for one id with the loading indicator shown. getConverge and
     * getMakingUpGoods reach other converge endpoints with empty bodies.
     */
    public static void getConvergeList(final Context context, String id) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetConvergeListVO>(context);
        SetConvergeListVO setConvergeListVO = new SetConvergeListVO();
        setConvergeListVO.setId(id);
        mtMessage.setBody(setConvergeListVO);
        final String url = "/converge/list.do";
        String content = mtMessage.toJson();
        Logger.e("GetConvergeList", "GetConvergeList", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new ConvergeListCallback(context));
    }

    /**
     * Loads categories with an empty body. getCategoryList below differs by sending the stored
     * agentId to a different path.
     */
    public static void getCategory(final Context context) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<TitleVO>(context);
        mtMessage.setBody(new TitleVO());
        final String url = "/category/index.do";
        String content = mtMessage.toJson();
        Logger.e("GetCategory", "GetCategory", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new CategoryHandler(context));
    }

    /**
     * Loads the category list for the stored agent. Its log tag pair differs from the other
     * methods, but the logged content is the same JSON.
     */
    public static void getCategoryList(final Context context) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetCategoryListVO>(context);
        SetGetCategoryListVO setGetCategoryListVO = new SetGetCategoryListVO();
        setGetCategoryListVO.setAgentId(SpUtils.getString(context, "agentId"));
        mtMessage.setBody(setGetCategoryListVO);
        final String url = "/category/list.do";
        String content = mtMessage.toJson();
        Logger.e("GetCategoryList", "mtMessage", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new CategoryListCallback(context));
    }

    /**
     * Lists products of categoryId for the stored agent, so the same category can return different
     * results after "agentId" changes.
     */
    public static void getProductList(final Context context, String categoryId) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetProductListVO>(context);
        SetGetProductListVO setGetProductListVO = new SetGetProductListVO();
        setGetProductListVO.setCategoryId(categoryId);
        setGetProductListVO.setAgentId(SpUtils.getString(context, "agentId"));
        mtMessage.setBody(setGetProductListVO);
        final String url = "/product/list.do";
        String content = mtMessage.toJson();
        Logger.e("GetProductList", "GetProductList", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new ProductListCallback(context));
    }

    /**
     * Loads a product by id. getPackDetail reuses the same body type and only changes the path, so
     * both send identical JSON for the same id.
     */
    public static void getProductDetail(final Context context, String id) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetProductDetailVO>(context);
        SetGetProductDetailVO setGetProductDetailVO = new SetGetProductDetailVO();
        setGetProductDetailVO.setId(id);
        mtMessage.setBody(setGetProductDetailVO);
        final String url = "/product/detail.do";
        String content = mtMessage.toJson();
        Logger.e("GetProductDetail", "GetProductDetail", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new ProductDetailCallback(context));
    }

    /**
     * Loads a pack by id through the pack detail path, with the same body as getProductDetail, and
     * hands it to PackDetailCallback.
     */
    public static void getPackDetail(final Context context, String id) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetProductDetailVO>(context);
        SetGetProductDetailVO setGetProductDetailVO = new SetGetProductDetailVO();
        setGetProductDetailVO.setId(id);
        mtMessage.setBody(setGetProductDetailVO);
        final String url = "/pack/detail.do";
        String content = mtMessage.toJson();
        Logger.e("GetPackDetail", "GetPackDetail", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new PackDetailCallback(context));
    }

    /**
     * Loads the models of a product by id. The model ids it returns are what the add and reduce
     * methods expect as modelId.
     */
    public static void getProductModel(final Context context, String id) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetProductModelVO>(context);
        SetGetProductModelVO setGetProductModelVO = new SetGetProductModelVO();
        setGetProductModelVO.setId(id);
        mtMessage.setBody(setGetProductModelVO);
        final String url = "/product/model.do";
        String content = mtMessage.toJson();
        Logger.e("GetProductModel", "GetProductModel", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new GetProductModelHandler(context));
    }

    /**
     * Adds a pack to the cart through the shared buy endpoint with type "K", the packId and the
     * caller's detail list. The list is put into the body as given, so an empty list is sent as an
     * empty array.
     */
    public static void addShoppingCartPack(final Context context, String packId, List<SetGetAddShoppingCartPackVO.Detail> detail) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetAddShoppingCartPackVO>(context);
        SetGetAddShoppingCartPackVO setGetAddShoppingCartPackVO = new SetGetAddShoppingCartPackVO();
        setGetAddShoppingCartPackVO.setPackId(packId);
        setGetAddShoppingCartPackVO.setType("K");
        setGetAddShoppingCartPackVO.setDetail(detail);
        setGetAddShoppingCartPackVO.setAgentId(SpUtils.getString(context, "agentId"));
        mtMessage.setBody(setGetAddShoppingCartPackVO);
        final String url = "/shoppingCart/buy.do";
        String content = mtMessage.toJson();
        Logger.e("GetAddShoppingCart", "GetAddShoppingCart", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new AddShoppingCartPackHandler(context));
    }

    /**
     * Searches products by name for the stored agent, showing the loading indicator.
     * getHotSearchWordList fetches suggested words separately.
     */
    public static void searchProductList(final Context context, String name) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetSearchProductListVO>(context);
        SetGetSearchProductListVO setGetSearchProductListVO = new SetGetSearchProductListVO();
        setGetSearchProductListVO.setName(name);
        setGetSearchProductListVO.setAgentId(SpUtils.getString(context, "agentId"));
        mtMessage.setBody(setGetSearchProductListVO);
        final String url = "/product/search.do";
        String content = mtMessage.toJson();
        Logger.e("GetSearchProductList", "GetSearchProductList", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new SearchProductCallback(context));
    }

    /**
     * Confirms an order from a list of cart entries. Two fields come from preferences, "agentId"
     * and "addressId", so an address must have been stored under that key before this call. The
     * other fields come from the parameters.
     */
    public static void getOrderConfirm(Context context, String description, String receiveScheduleDate, String receiveScheduleId, List<SetGetOrderConfirmVO.ListEntity> shoppingCartList) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetOrderConfirmVO>(context);
        SetGetOrderConfirmVO setGetOrderConfirmVO = new SetGetOrderConfirmVO();
        setGetOrderConfirmVO.setAgentId(SpUtils.getString(context, "agentId"));
        // The delivery address is not a parameter. Whatever id was last stored under "addressId"
        // is sent, even if the caller has a different address on screen.
        setGetOrderConfirmVO.setCustomerAddressId(SpUtils.getString(context, "addressId"));
        setGetOrderConfirmVO.setDescription(description);
        setGetOrderConfirmVO.setReceiveScheduleDate(receiveScheduleDate);
        setGetOrderConfirmVO.setReceiveScheduleId(receiveScheduleId);
        setGetOrderConfirmVO.setShoppingCartList(shoppingCartList);
        mtMessage.setBody(setGetOrderConfirmVO);
        final String url = "/order/confirm.do";
        String content = mtMessage.toJson();
        Logger.e("GetOrderConfirm", "GetOrderConfirm", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new OrderConfirmHandler(context));
    }

    /**
     * Fetches the details of a confirmation by id with the loading indicator shown.
     */
    public static void getOrderConfirmInfo(Context context, String id) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetOrderConfirmInfoVO>(context);
        SetGetOrderConfirmInfoVO setGetOrderConfirmInfoVO = new SetGetOrderConfirmInfoVO();
        setGetOrderConfirmInfoVO.setId(id);
        mtMessage.setBody(setGetOrderConfirmInfoVO);
        final String url = "/order/confirmInfo.do";
        String content = mtMessage.toJson();
        Logger.e("GetOrderConfirmInfo", "GetOrderConfirmInfo", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new OrderConfirmInfoHandler(context));
    }

    /**
     * Places the order for a confirmation id with the chosen payment channel and coupon id,
     * through the place endpoint. All three values are passed through as strings without checks.
     */
    public static void payMoney(final Context context, String confirmId, String pingChannel, String couponId) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetPayMoneyVO>(context);
        SetGetPayMoneyVO setGetPayMoneyVO = new SetGetPayMoneyVO();
        setGetPayMoneyVO.setConfirmId(confirmId);
        setGetPayMoneyVO.setPingChannel(pingChannel);
        setGetPayMoneyVO.setCouponId(couponId);
        mtMessage.setBody(setGetPayMoneyVO);
        final String url = "/order/place.do";
        String content = mtMessage.toJson();
        Logger.e("GetPayMoney", "GetPayMoney", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new PayMoneyHandler(context));
    }

    /**
     * Loads the collection with an empty body and no loading indicator.
     */
    public static void getCollectionList(Context context) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<TitleVO>(context);
        mtMessage.setBody(new TitleVO());
        final String url = "/collection/index.do";
        String content = mtMessage.toJson();
        Logger.e("GetCollectionList", "GetCollectionList", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new CollectionListHandler(context));
    }

    /**
     * The caller's list becomes the whole body, with no wrapper object, so the envelope is typed
     * as Object. An empty list is sent as an empty array.
     */
    public static void modifyCollection(Context context, List<CollectionVO> body) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<Object>(context);
        mtMessage.setBody(body);
        final String url = "/collection/modify.do";
        String content = mtMessage.toJson();
        Logger.e("GetCollectionModify", "GetCollectionModify", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new CollectionModifyHandler(context));
    }

    /**
     * The id argument is stored as productId, so callers pass a product id. No loading indicator
     * is shown, unlike addCollection.
     */
    public static void cancelCollection(Context context, String id) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetCollectionAddVO>(context);
        SetGetCollectionAddVO setGetCollectionAddVO = new SetGetCollectionAddVO();
        setGetCollectionAddVO.setProductId(id);
        mtMessage.setBody(setGetCollectionAddVO);
        final String url = "/collection/cancel.do";
        String content = mtMessage.toJson();
        Logger.e("GetCollectionCancel", "GetCollectionCancel", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new CollectionCancelHandler(context));
    }

    /**
     * Adds a product to the collection, using the same body type and productId mapping as
     * cancelCollection, but with the loading indicator shown.
     */
    public static void addCollection(Context context, String id) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetCollectionAddVO>(context);
        SetGetCollectionAddVO setGetCollectionAddVO = new SetGetCollectionAddVO();
        setGetCollectionAddVO.setProductId(id);
        mtMessage.setBody(setGetCollectionAddVO);
        final String url = "/collection/add.do";
        String content = mtMessage.toJson();
        Logger.e("GetCollectionAdd", "GetCollectionAdd", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new CollectionAddHandler(context));
    }

    /**
     * Fetches one page of orders with the state fixed to "10" and 10 rows per page. Sending
     * getMyOrderList(context, "10", pageNo) gives the same body, but that call's reply goes to
     * MyOrderListHandler instead of MyOrderList2Handler.
     */
    public static void getPendingPaymentOrders(Context context, String pageNo) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetMyOrderListVO>(context);
        SetGetMyOrderListVO setGetMyOrderListVO = new SetGetMyOrderListVO();
        setGetMyOrderListVO.setState("10");
        setGetMyOrderListVO.setPageSize("10");
        // pageNo is forwarded as the caller's string. For example, "2" with page size "10" asks
        // the server for the second block of ten.
        setGetMyOrderListVO.setPageNo(pageNo);
        mtMessage.setBody(setGetMyOrderListVO);
        final String url = "/order/getMyOrderList.do";
        String content = mtMessage.toJson();
        Logger.e("GetMyOrderList", "GetMyOrderList", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new MyOrderList2Handler(context));
    }

    /**
     * Same as getPendingPaymentOrders except that state is fixed to "20" and the reply goes to
     * MyOrderList3Handler.
     */
    public static void getPendingDeliveryOrders(Context context, String pageNo) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetMyOrderListVO>(context);
        SetGetMyOrderListVO setGetMyOrderListVO = new SetGetMyOrderListVO();
        setGetMyOrderListVO.setState("20");
        setGetMyOrderListVO.setPageSize("10");
        setGetMyOrderListVO.setPageNo(pageNo);
        mtMessage.setBody(setGetMyOrderListVO);
        final String url = "/order/getMyOrderList.do";
        String content = mtMessage.toJson();
        Logger.e("GetMyOrderList", "GetMyOrderList", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new MyOrderList3Handler(context));
    }

    /**
     * Pages through the nearby list for the stored agent, 10 rows per page, with pageNo as given.
     */
    public static void getNearByList(Context context, String pageNo) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetNearByListVO>(context);
        SetGetNearByListVO setGetNearByListVO = new SetGetNearByListVO();
        setGetNearByListVO.setAgentId(SpUtils.getString(context, "agentId"));
        setGetNearByListVO.setPageNo(pageNo);
        setGetNearByListVO.setPageSize("10");
        mtMessage.setBody(setGetNearByListVO);
        final String url = "/order/nearByList.do";
        String content = mtMessage.toJson();
        Logger.e("GetNearByList", "GetNearByList", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new NearByListHandler(context));
    }

    /**
     * Loads making-up goods from a converge endpoint with an empty body and the loading indicator
     * shown.
     */
    public static void getMakingUpGoods(Context context) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<TitleVO>(context);
        mtMessage.setBody(new TitleVO());
        final String url = "/converge/makingUpGoods.do";
        String content = mtMessage.toJson();
        Logger.e("GetMakingUpGoods", "GetMakingUpGoods", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new MakingUpGoodsHandler(context));
    }

    /**
     * Cancels an order by id, reusing the body type of getToPay. No loading indicator is shown.
     */
    public static void cancelOrder(Context context, String id) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetToPayVO>(context);
        SetGetToPayVO setGetToPayVO = new SetGetToPayVO();
        setGetToPayVO.setId(id);
        mtMessage.setBody(setGetToPayVO);
        final String url = "/order/cancel.do";
        String content = mtMessage.toJson();
        Logger.e("GetCancelOrder", "GetCancelOrder", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new CancelOrderHandler(context));
    }

    /**
     * Deletes an order by id with the same body type as finishOrder; only the path and handler
     * differ.
     */
    public static void deleteOrder(Context context, String id) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetOrderFinishVO>(context);
        SetGetOrderFinishVO setGetOrderFinishVO = new SetGetOrderFinishVO();
        setGetOrderFinishVO.setId(id);
        mtMessage.setBody(setGetOrderFinishVO);
        final String url = "/order/del.do";
        String content = mtMessage.toJson();
        Logger.e("GetOrderDel", "GetOrderDel", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new OrderDelHandler(context));
    }

    /**
     * Marks an order finished by id with the finish path and OrderFinishHandler; no loading
     * indicator is shown.
     */
    public static void finishOrder(Context context, String id) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetOrderFinishVO>(context);
        SetGetOrderFinishVO setGetOrderFinishVO = new SetGetOrderFinishVO();
        setGetOrderFinishVO.setId(id);
        mtMessage.setBody(setGetOrderFinishVO);
        final String url = "/order/finish.do";
        String content = mtMessage.toJson();
        Logger.e("GetOrderFinish", "GetOrderFinish", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new OrderFinishHandler(context));
    }

    /**
     * Loads the receive schedules with an empty body and the loading indicator shown.
     * getOrderConfirm accepts a receiveScheduleId and date as plain strings from its caller.
     */
    public static void getReceiveScheduleList(final Context context) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<TitleVO>(context);
        mtMessage.setBody(new TitleVO());
        final String url = "/receiveSchedule/getReceiveScheduleList.do";
        String content = mtMessage.toJson();
        Logger.e("GetReceiveScheduleList", "GetReceiveScheduleList", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new ReceiveScheduleListHandler(context));
    }

    /**
     * Loads hot search words with an empty body and the loading indicator shown.
     */
    public static void getHotSearchWordList(Context context) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<TitleVO>(context);
        mtMessage.setBody(new TitleVO());
        final String url = "/searchWord/getHotSearchWordList.do";
        String content = mtMessage.toJson();
        Logger.e("GetHotSearchWordList", "GetHotSearchWordList", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new HotSearchWordListHandler(context));
    }

    /**
     * Loads the shopping history with an empty body and the loading indicator shown.
     */
    public static void getShoppingHistory(final Context context) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<TitleVO>(context);
        mtMessage.setBody(new TitleVO());
        final String url = "/shoppingHistory/index.do";
        String content = mtMessage.toJson();
        Logger.e("GetShoppingHistory", "GetShoppingHistory", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new ShoppingHistoryHandler(context));
    }

    /**
     * Loads the banner address with an empty body and no loading indicator.
     */
    public static void getBannerUrl(final Context context) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<TitleVO>(context);
        mtMessage.setBody(new TitleVO());
        final String url = "/common/bannerUrl.do";
        String content = mtMessage.toJson();
        Logger.e("GetBannerUrl", "GetBannerUrl", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new BannerUrlHandler(context));
    }

    /**
     * Pages through the user's coupons, 10 per page.
     */
    public static void getMyCoupons(final Context context, String pageNo) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetMyCouponsVO>(context);
        SetGetMyCouponsVO setGetMyCouponsVO = new SetGetMyCouponsVO();
        setGetMyCouponsVO.setPageNo(pageNo);
        setGetMyCouponsVO.setPageSize("10");
        mtMessage.setBody(setGetMyCouponsVO);
        final String url = "/coupon/getMyCoupons.do";
        String content = mtMessage.toJson();
        Logger.e("GetMyCoupons", "GetMyCoupons", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new MyCouponsHandler(context));
    }

    /**
     * General order list. The caller chooses state, and page size stays fixed at "10". The two
     * pending-order methods above are this call with state preset and a different handler.
     */
    public static void getMyOrderList(final Context context, String state, String pageNo) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetMyOrderListVO>(context);
        SetGetMyOrderListVO setGetMyOrderListVO = new SetGetMyOrderListVO();
        setGetMyOrderListVO.setState(state);
        setGetMyOrderListVO.setPageSize("10");
        setGetMyOrderListVO.setPageNo(pageNo);
        mtMessage.setBody(setGetMyOrderListVO);
        final String url = "/order/getMyOrderList.do";
        String content = mtMessage.toJson();
        Logger.e("GetMyOrderList", "GetMyOrderList", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new MyOrderListHandler(context));
    }

    /**
     * Loads the converge index with an empty body and the loading indicator shown.
     */
    public static void getConverge(final Context context) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<TitleVO>(context);
        mtMessage.setBody(new TitleVO());
        final String url = "/converge/index.do";
        String content = mtMessage.toJson();
        Logger.e("GetConverge", "GetConverge", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new ConvergeCallback(context));
    }

    /**
     * Registers a terminal code with the terminal type fixed to "A". No loading indicator is
     * shown, and the handler is built without a context.
     */
    public static void terminalActive(Context context, String terminalCode) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetTerminalActiveVO>(context);
        SetGetTerminalActiveVO setGetTerminalActiveVO = new SetGetTerminalActiveVO();
        setGetTerminalActiveVO.setTerminalCode(terminalCode);
        setGetTerminalActiveVO.setTerminalType("A");
        mtMessage.setBody(setGetTerminalActiveVO);
        final String url = "/customerAccount/terminalActive.do";
        String content = mtMessage.toJson();
        Logger.e("GetTerminalActive", "GetTerminalActive", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new TerminalActiveHandler());
    }

    /**
     * Submits an order evaluation with three scores passed as strings. They are sent unchecked, so
     * range rules are left to the server.
     */
    public static void getRating(final Context context, String orderId, String productQuality, String deliverySpeed, String serviceAttitude) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetRatingVO>(context);
        SetGetRatingVO setGetRatingVO = new SetGetRatingVO();
        setGetRatingVO.setOrderId(orderId);
        setGetRatingVO.setProductQuality(productQuality);
        setGetRatingVO.setDeliverySpeed(deliverySpeed);
        setGetRatingVO.setServiceAttitude(serviceAttitude);
        mtMessage.setBody(setGetRatingVO);
        final String url = "/orderEvaluation/evaluation.do";
        String content = mtMessage.toJson();
        Logger.e("GetRating", "GetRating", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new RatingHandler(context));
    }

    /**
     * Asks the pay endpoint about an order by id, with the loading indicator shown. payMoney uses
     * the place endpoint with a confirmation id instead.
     */
    public static void getToPay(final Context context, String id) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetToPayVO>(context);
        SetGetToPayVO setGetToPayVO = new SetGetToPayVO();
        setGetToPayVO.setId(id);
        mtMessage.setBody(setGetToPayVO);
        final String url = "/order/pay.do";
        String content = mtMessage.toJson();
        Logger.e("GetToPay", "GetToPay", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new ToPayHandler(context));
    }

    /**
     * Queries the payment result for an order id with no loading indicator. Its PayResultHandler
     * is built without a context, like TerminalActiveHandler.
     */
    public static void getPayResult(final Context context, String id) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetPayResultVO>(context);
        SetGetPayResultVO setGetPayResultVO = new SetGetPayResultVO();
        setGetPayResultVO.setId(id);
        mtMessage.setBody(setGetPayResultVO);
        final String url = "/order/payResult.do";
        String content = mtMessage.toJson();
        Logger.e("GetPayResult", "GetPayResult", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new PayResultHandler());
    }

    /**
     * Loads the list from the latn endpoint with an empty body and the loading indicator shown.
     */
    public static void getLatnList(Context context) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<TitleVO>(context);
        mtMessage.setBody(new TitleVO());
        final String url = "/latn/getLatnList.do";
        String content = mtMessage.toJson();
        Logger.e("GetLatnList", "GetLatnList", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new LatnListCallback(context));
    }

    /**
     * Loads the item type list from the handProduct endpoints with an empty body and the loading
     * indicator shown.
     */
    public static void getTypeList(final Context context) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<TitleVO>(context);
        mtMessage.setBody(new TitleVO());
        final String url = "/handProduct/type.do";
        String content = mtMessage.toJson();
        Logger.e("GetTypeList", "GetTypeList", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new TypeListHandler(context));
    }

    /**
     * Loads the condition list from the handProduct endpoints with an empty body and the loading
     * indicator shown.
     */
    public static void getConditionList(final Context context) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<TitleVO>(context);
        mtMessage.setBody(new TitleVO());
        final String url = "/handProduct/condition.do";
        String content = mtMessage.toJson();
        Logger.e("GetConditionList", "GetConditionList", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new ConditionListHandler(context));
    }

    /**
     * Pages through items 15 at a time, filtered by the caller's district, type and order
     * conditions and position. Every filter is forwarded as given, including null.
     */
    public static void getAllGoodsList(final Context context, String pageNo, String latitude, String longitude, String districtCondition, String typeCondition, String orderCondition) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetMineGoodsListVO>(context);
        SetGetMineGoodsListVO setGetMineGoodsList = new SetGetMineGoodsListVO();
        setGetMineGoodsList.setPageNo(pageNo);
        setGetMineGoodsList.setPageSize("15");
        setGetMineGoodsList.setDistrictCondition(districtCondition);
        setGetMineGoodsList.setLatitude(latitude);
        setGetMineGoodsList.setLongitude(longitude);
        setGetMineGoodsList.setOrderCondition(orderCondition);
        setGetMineGoodsList.setTypeCondition(typeCondition);
        mtMessage.setBody(setGetMineGoodsList);
        final String url = "/handProduct/list.do";
        String content = mtMessage.toJson();
        Logger.e("GetAllGoodsList", "GetAllGoodsList", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new AllGoodsListHandler(context));
    }

    /**
     * Pages through the current user's own items 15 at a time. It reuses the list body type but
     * leaves the filter and position fields unset.
     */
    public static void getMineGoodsList(final Context context, String pageNo) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetMineGoodsListVO>(context);
        SetGetMineGoodsListVO setGetMineGoodsList = new SetGetMineGoodsListVO();
        setGetMineGoodsList.setPageNo(pageNo);
        setGetMineGoodsList.setPageSize("15");
        mtMessage.setBody(setGetMineGoodsList);
        final String url = "/handProduct/mine.do";
        String content = mtMessage.toJson();
        Logger.e("GetMineGoodsList", "GetMineGoodsList", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new MineGoodsListHandler(context));
    }

    /**
     * Loads one item by id from the handProduct detail endpoint, with the loading indicator shown.
     */
    public static void getGoodsDetail(final Context context, String id) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetGoodsDetailVO>(context);
        SetGetGoodsDetailVO body = new SetGetGoodsDetailVO();
        body.setId(id);
        mtMessage.setBody(body);
        final String url = "/handProduct/detail.do";
        String content = mtMessage.toJson();
        Logger.e("GetGoodsDetail", "GetGoodsDetail", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new GoodsDetailHandler(context));
    }

    /**
     * Deletes one item by id through the handProduct delete endpoint, with the loading indicator
     * shown.
     */
    public static void deleteGoods(final Context context, String id) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetDeleteGoodsVO>(context);
        SetGetDeleteGoodsVO body = new SetGetDeleteGoodsVO();
        body.setId(id);
        mtMessage.setBody(body);
        final String url = "/handProduct/delete.do";
        String content = mtMessage.toJson();
        Logger.e("GetDeleteGoods", "GetDeleteGoods", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new DeleteGoodsHandler(context));
    }

    /**
     * Pages through messages 15 at a time, starting from the caller's pageNo.
     */
    public static void getMessageList(final Context context, String pageNo) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetMessageListVO>(context);
        SetGetMessageListVO body = new SetGetMessageListVO();
        body.setPageSize("15");
        body.setPageNo(pageNo);
        mtMessage.setBody(body);
        final String url = "/message/getMessageList.do";
        String content = mtMessage.toJson();
        Logger.e("GetMessageList", "GetMessageList", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new MessageListHandler(context));
    }

    /**
     * Pages through peripheral services of the given type, 15 per page.
     */
    public static void getPeripheralServiceList(final Context context, String type, String pageNo) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetPeripheralServiceListVO>(context);
        SetGetPeripheralServiceListVO body = new SetGetPeripheralServiceListVO();
        body.setType(type);
        body.setPageNo(pageNo);
        body.setPageSize("15");
        mtMessage.setBody(body);
        final String url = "/peripheralService/list.do";
        String content = mtMessage.toJson();
        Logger.e("GetPeripheralServiceList", "GetPeripheralServiceList", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new PeripheralServiceListHandler(context));
    }

    /**
     * Locates the agent for an address id and position, with no loading indicator. The field
     * setter is named setAdressId and is used as it stands. getAgentLocateSilently sends the
     * identical body and differs only in its handler.
     */
    public static void getAgentLocate(final Context context, String adressId, String latitude, String longitude) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetAgentLocateVO>(context);
        SetGetAgentLocateVO body = new SetGetAgentLocateVO();
        body.setAdressId(adressId);
        body.setLatitude(latitude);
        body.setLongitude(longitude);
        mtMessage.setBody(body);
        final String url = "/agent/locate.do";
        String content = mtMessage.toJson();
        Logger.e("GetAgentLocate", "GetAgentLocate", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new GetAgentLocate1Handler(context));
    }

    /**
     * Same request as getAgentLocate, including the offline toast, but handled by
     * GetAgentLocateHandler instead of GetAgentLocate1Handler.
     */
    public static void getAgentLocateSilently(final Context context, String adressId, String latitude, String longitude) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetAgentLocateVO>(context);
        SetGetAgentLocateVO body = new SetGetAgentLocateVO();
        body.setAdressId(adressId);
        body.setLatitude(latitude);
        body.setLongitude(longitude);
        mtMessage.setBody(body);
        final String url = "/agent/locate.do";
        String content = mtMessage.toJson();
        Logger.e("GetAgentLocate", "GetAgentLocate", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new GetAgentLocateHandler(context));
    }

    /**
     * Submits a comment. The text argument goes into the body's content field, separate from the
     * local JSON string also called content.
     */
    public static void getSubmitComment(Context context, String type, String text) {
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        AppUtil.showLoading("loading...", context);
        final DefaultRequestVO mtMessage = new DefaultRequestVO<SetGetSubmitCommentVO>(context);
        SetGetSubmitCommentVO body = new SetGetSubmitCommentVO();
        body.setType(type);
        body.setContent(text);
        mtMessage.setBody(body);
        final String url = "/comment/submitComment.do";
        String content = mtMessage.toJson();
        Logger.e("GetSubmitComment", "GetSubmitComment", "mtMessage=" + content);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(content, UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(context, url, stringEntity, new GetSubmitCommentHandler(context));
    }

    // Uploads a second-hand item with up to three images as a multipart form and posts the parsed result on the event bus.
    public static void addHandProduct(Context context, String name, String price, String type, String description, String latitude, String longitude, String street, String district, File data1, File data2, File data3) throws IOException {
        // Offline, this returns normally after the toast. It does not throw and posts no events,
        // so listeners waiting for ResetEvent get nothing.
        if (!AppUtil.isNetworkAvailable(context)) {
            AppUtil.showToast(context, "未检测到网络,请检查");
            return;
        }
        // Builds its own client instead of using HttpUtils. None of the shared handlers, relative
        // paths or JSON envelope are involved, and the token is sent as a form field instead.
        HttpClient httpclient = new DefaultHttpClient();
        MultipartEntity entity = new MultipartEntity();
        // The full upload address is fixed here and does not follow the base address HttpUtils
        // uses for the other calls.
        HttpPost httpPost = new HttpPost("https://shop.example:9001/customerInterface/handProduct/add.action");
        // Each non-null file adds another part under the same name "images", in the order data1,
        // data2, data3. For example, data1=null, data2=a, data3=b sends two image parts, a then b,
        // and all three null sends none.
        if (data1 != null) {
            FileBody bin1 = new FileBody(data1);
            entity.addPart("images", bin1);
        }
        if (data2 != null) {
            FileBody bin2 = new FileBody(data2);
            entity.addPart("images", bin2);
        }
        if (data3 != null) {
            FileBody bin3 = new FileBody(data3);
            entity.addPart("images", bin3);
        }

        // The text fields are added after the images, each as its own UTF-8 part. The form's part
        // order is images, then district, token, name, price, type, description, latitude,
        // longitude and street.
        entity.addPart("district", new StringBody(district, Charset.forName("UTF-8")));
        // The token is read from preferences at upload time. After handleErrorCode has
        // overwritten it, the form carries an empty string in this field.
        String token = SpUtils.getString(context, "token");
        entity.addPart("token", new StringBody(token, Charset.forName("UTF-8")));
        entity.addPart("name", new StringBody(name, Charset.forName("UTF-8")));

        entity.addPart("price", new StringBody(price, Charset.forName("UTF-8")));
        entity.addPart("type", new StringBody(type, Charset.forName("UTF-8")));
        entity.addPart("description", new StringBody(description, Charset.forName("UTF-8")));
        entity.addPart("latitude", new StringBody(latitude, Charset.forName("UTF-8")));
        entity.addPart("longitude", new StringBody(longitude, Charset.forName("UTF-8")));

        entity.addPart("street", new StringBody(street, Charset.forName("UTF-8")));

        httpPost.setEntity(entity);
        HttpResponse response;
        // execute blocks until the server answers. Callers must run this off the Android main
        // thread, since network I/O there throws at runtime.
        response = httpclient.execute(httpPost);
        // Only status 200 is read. Any other status throws, so listeners get neither the parsed
        // result nor the ResetEvent and the caller can report the failure.
        if (response.getStatusLine().getStatusCode() == 200) {
            // Prints to standard output, not through Logger, so this line does not show up under
            // the Logger tags the JSON requests use.
            System.out.println("成功");
            Gson gson = new Gson();
            HttpEntity r_entity = response.getEntity();
            // The body is read into a string before the entity is released. Reversing these two
            // steps would leave nothing to read.
            String responseString = EntityUtils.toString(r_entity);
            if (r_entity != null) {
                r_entity.consumeContent();
            }
            // Gson maps the raw reply onto GetAddGoods2VO. A body that is not valid JSON throws
            // here, so neither event below is posted.
            GetAddGoods2VO getAddGoods2VO = gson.fromJson(responseString, GetAddGoods2VO.class);
            // Subscribers receive the parsed reply first and then ResetEvent(true), so a
            // ResetEvent handler can rely on the result having already been delivered.
            org.greenrobot.eventbus.EventBus.getDefault().post(getAddGoods2VO);
            org.greenrobot.eventbus.EventBus.getDefault().post(new ResetEvent(true));
        } else {
            // Turns a non-200 reply into the declared IOException, with the status line as its
            // message, for example the code and reason phrase of a server error.
            throw new IOException("" + response.getStatusLine());
        }
    }
}
