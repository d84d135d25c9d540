/*
 * Screen for sharing a link to WeChat chat, WeChat Moments, QQ and Qzone. onCreate reads the
 * title, link and description from the intent extras content, url and message. initViews then
 * registers with WeChat, creates the Tencent instance and the QQ and Qzone share objects, and
 * wires the buttons. WeChat sends finish the activity at once. QQ and Qzone results arrive in
 * QqListener or QzoneListener, which close it. onDestroy releases the QQ and Qzone share objects.
 */
package com.galvevio.cool.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.qlg.R;

import java.util.ArrayList;

/**
 * 分享页面：微信、朋友圈、QQ、QQ空间
 * 
 *
 */
public class CoolShareActivity extends Activity implements View.OnClickListener {
	private TextView wxView, circleView, sinaView, qqView, kjView;
	private IWXAPI wxApi;
	public Tencent tencent;
	private String shareTitle; //分享标题
	/**
	 * Sent as the QQ cflag value; nothing in this class assigns it again, so it stays 0.
	 */
	private int shareFlags = 0;
	private QQShare qqShare = null;
	private QzoneShare qzoneShare = null;
	private String targetUrl = "http://www.shop.example"; //分享url
	private LinearLayout parentLayout;
	private String shareDescription = ""; //分享内容
	


	/** 创建时间戳，主要用于发送请求时的唯一标识，这里用来作为分享的transaction */
	private String appendTimestamp(String prefix) {
		// Example: with prefix webpage at 12345 ms the result is webpage12345; a null prefix
		// yields the digits alone.
		if (prefix == null)
			return String.valueOf(System.currentTimeMillis());

		return prefix + System.currentTimeMillis();
	}

	/**
	 * Requires initViews to have run, since qzoneShare starts null.
	 */
	private void shareToQzone() {
		StringBuffer sb = new StringBuffer();
		sb.append(targetUrl);

		final Bundle param = new Bundle();
		param.putString("title", "示例商城"); // 标题
		param.putString("targetUrl", sb.toString());
		param.putString("summary", shareTitle);// 分享内容
		ArrayList<String> imageUrls = new ArrayList<String>();
		// The list is put in empty, so the Qzone request carries no image URLs.
		param.putStringArrayList("imageUrl", imageUrls);
		param.putString("appName", "示例商城");// 网站名
	
		// 分享类型
		param.putString("req_type", "1");
	
		// The outcome is delivered to a QzoneListener bound to this activity, which finishes it.
		qzoneShare.shareToQzone(CoolShareActivity.this, param, new QzoneListener(this));
				
	}

	/** 注册app到微信 */
	public void registerWx() {
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		// 将应用的appId注册到微信
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
	}

	/** 分享连接到朋友,朋友圈 */
	public boolean sendToWx(int type) {
		// Reset before each WeChat send; this method does not set it again afterwards.
		ShareState.resultCode = 0;
		StringBuffer sb = new StringBuffer();

		sb.append(targetUrl);

		WXWebpageObject webpageObject = new WXWebpageObject();
		webpageObject.webpageUrl = sb.toString();
		WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
		if (type == 0) {
			mediaMessage.title = shareTitle;
		} else {
			mediaMessage.title = shareTitle;
		}
		mediaMessage.description = shareDescription;
		// The thumbnail is decoded from the app's share_icon resource.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_icon);

		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_icon);
		}
		mediaMessage.setThumbImage(bitmap);

		SendMessageToWX.Req req = new SendMessageToWX.Req();

		// Each request gets its own transaction id: webpage followed by the current milliseconds.
		req.transaction = appendTimestamp("webpage");

		req.message = mediaMessage;

		// onClick passes 0 from the chat button and 1 from the Moments button, and scene takes the
		// same value.
		if (type == 0) {
			req.scene = 0;
		} else {
			req.scene = 1;
		}
		// Returns whether the WeChat API accepted the request; onClick does not check it and
		// finishes either way.
		return wxApi.sendReq(req);
	}

	/** 初始化布局 */
	public void initViews() {
		// Runs before any click can arrive, so wxApi, qqShare and qzoneShare are set by the time
		// onClick and the share methods use them.
		registerWx();
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
		qqShare = new QQShare(this, tencent.getQQToken());
		qzoneShare = new QzoneShare(this, tencent.getQQToken());
		this.wxView = ((TextView) findViewById(R.id.id_share_wx));
		this.circleView = ((TextView) findViewById(R.id.id_share_circle));
		this.sinaView = ((TextView) findViewById(R.id.id_share_sina));
		this.qqView = ((TextView) findViewById(R.id.id_share_qq));
		this.kjView = ((TextView) findViewById(R.id.id_share_kj));

		this.parentLayout = ((LinearLayout) findViewById(R.id.parent));

		// Each button gets a different push_left_in animation variant.
		this.wxView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));

		this.circleView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in2));

		this.sinaView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in3));

		this.qqView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in4));

		this.kjView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in5));

		this.wxView.setOnClickListener(this);
		this.circleView.setOnClickListener(this);
		this.sinaView.setOnClickListener(this);
		this.qqView.setOnClickListener(this);
		this.kjView.setOnClickListener(this);
		// The parent layout gets the same listener, so tapping outside the buttons closes the
		// screen.
		this.parentLayout.setOnClickListener(this);

	}

	public void shareToQq() {
		StringBuffer sb = new StringBuffer();

		sb.append(targetUrl);

		final Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", "示例商城");// 标题
		params.putString("targetUrl", sb.toString());
		params.putString("summary", shareTitle);// 分享内容
		params.putString("appName", "示例商城");// 网站名
		params.putInt("cflag", shareFlags);
		// Requires initViews to have run, since qqShare starts null; the result goes to a
		// QqListener that finishes this activity.
		qqShare.shareToQQ(CoolShareActivity.this, params, new QqListener(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.parent:
				finish();
				break;
			case R.id.id_share_wx: // 微信
				// WeChat is used only when the app is installed and supports the API; otherwise a
				// toast asks the user to check and the screen stays open.
				if ((wxApi.isWXAppInstalled()) && (wxApi.isWXAppSupportAPI())) {
					sendToWx(0);
					// The activity closes right after sending, without waiting for a WeChat
					// result.
					finish();
				} else {
					AppUtil.showToast(this, "您未安装微信或版本不支持，请检查");
				}
				break;
			case R.id.id_share_circle: //  微信朋友圈
				if ((wxApi.isWXAppInstalled()) && (wxApi.isWXAppSupportAPI())) {
					sendToWx(1);
					finish();
				} else {
					AppUtil.showToast(this, "您未安装微信或版本不支持，请检查");
				}
				break;
			case R.id.id_share_qq: //qq
				// No finish here; QqListener closes the activity on completion, cancel or error.
				shareToQq();

				break;
			case R.id.id_share_kj:  //空间
				shareToQzone();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cool_activity_share);

		// A missing extra yields null, so absent url or message overwrite targetUrl's default and
		// the empty description with null.
		shareTitle = getIntent().getStringExtra("content");
		targetUrl = getIntent().getStringExtra("url");
		shareDescription = getIntent().getStringExtra("message");
		initViews();
	}

	

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Each share object is released once and then cleared, and one that was never created is
		// skipped.
		if (qqShare != null) {
			qqShare.releaseResource();
			qqShare = null;
		}
		if (qzoneShare != null) {
			qzoneShare.releaseResource();
			qzoneShare = null;
		}
	}
}
