/*
 * Drives the checkout screen for one order. onCreate reads the order id, and findViews binds the
 * price labels, the cart list and the payment-channel list, then requests the order's confirm
 * info. The confirm-info event fills the labels and both lists and keeps confirmInfoEntity and
 * confirmId. The coupon tap, the coupon-choice event and the pay tap all depend on those, so that
 * event has to arrive first. A pay tap sends the confirm id, channel and coupon. A successful pay
 * response keeps the order id and starts a payment screen for a result, and onActivityResult shows
 * the outcome in a popup, asks for the pay result and posts an order-change event.
 */
package com.galvevio.qlg.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevio.cool.adapter.CommonBaseAdapter;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.cool.view.CoolListViewForScrollView;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.vo.GetMyCouponsVO;
import com.galvevio.qlg.vo.GetOrderConfirmInfoVO;
import com.galvevio.qlg.vo.GetPayMoneyVO;
import com.galvevio.qlg.vo.OrderChangeVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class PayMoneyActivity extends CoolBaseActivity implements View.OnClickListener {

	private TextView tv_fee;//配送费
	private TextView tv_all_money;//合计金额
	private TextView tv_money;//应付金额
	/**
	 * Shows the payable total: the confirm total at first, then that total minus the chosen
	 * coupon's valid amount.
	 */
	private TextView tv_should_money;
	private TextView tv_quan_money;//优惠券金额
	private TextView tv_quan;// 选择优惠券
	private TextView tv_pay;

	private CoolListViewForScrollView listViewForScrollView;
	private List<GetOrderConfirmInfoVO.BodyEntity.CartListEntity> mDatas;//数据源
	private CommonBaseAdapter<GetOrderConfirmInfoVO.BodyEntity.CartListEntity> mAdapter;// 适配器
	private LinearLayout linear_quan;
	private RelativeLayout relativeLayout;

	/**
	 * Order id from the launching intent, sent to getOrderConfirmInfo; confirmId is the server's
	 * confirm record id, which payMoney sends instead.
	 */
	private String id = "";
	private String confirmId = "";
	private GetOrderConfirmInfoVO.BodyEntity.ConfirmInfoEntity confirmInfoEntity;
	/**
	 * Empty until a coupon event arrives, so a pay tap before any choice sends an empty coupon id.
	 */
	private String couponId = "";//优惠券ID
	private String orderId = "";

	/**
	 * Compared case-insensitively against "alipay" and "wx" when the pay response arrives; any
	 * other value starts no payment screen.
	 */
	String payChannel = "alipay";
	PopupWindow pop;

	/**
	 * Ties the startActivityForResult calls in the pay response handler to the check in
	 * onActivityResult.
	 */
	private static final int REQUEST_CODE_PAYMENT = 1;

	// 支付方式选择
	List<GetOrderConfirmInfoVO.BodyEntity.ChannelsEntity> mDatas_pay;
	private CoolListViewForScrollView listViewForScrollView_pay;
	CommonBaseAdapter<GetOrderConfirmInfoVO.BodyEntity.ChannelsEntity> mAdapter_pay;

	int selectPosition = -1;// 选择支付方式

	public void findViews() {
		setmTopTitle("结算付款");
		relativeLayout = fbc(R.id.id_rel_s_b);
		tv_quan = fbc(R.id.id_tv_pay_quan);
		tv_all_money = fbc(R.id.id_tv_pay_all_money);
		tv_fee = fbc(R.id.id_tv_pay_other_money);
		tv_quan_money = fbc(R.id.id_tv_pay_quan_money);
		tv_pay = fbc(R.id.id_tv_s_b_confirm);
		tv_money = fbc(R.id.id_tv_s_b_money);
		tv_should_money = fbc(R.id.id_tv_pay_should_money);
		linear_quan = fbc(R.id.id_linear_pay_quan);
		listViewForScrollView = fbc(R.id.id_lv_s_b);
		listViewForScrollView_pay = fbc(R.id.id_lv_s_b_pay_way);

		tv_pay.setOnClickListener(this);
		linear_quan.setOnClickListener(this);
		// mDatas is still null here; setmDatas hands the adapter the real list once confirm info
		// arrives.
		mAdapter = new PayMoneyCartAdapter(this, this, mDatas, R.layout.item_pay_money);
		listViewForScrollView.setAdapter(mAdapter);
		mAdapter_pay = new PayMoneyChannelAdapter(this, this, mDatas_pay, R.layout.item_pay_money_way);
		listViewForScrollView_pay.setAdapter(mAdapter_pay);

		listViewForScrollView_pay.setOnItemClickListener(new PayMoneyChannelItemClickListener(this));
		// Requested only after both adapters exist, because the response handler calls setDatas on
		// them.
		ApiRequests.getOrderConfirmInfo(this, id);
	}

	//支付结果的回调方法
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes, and any result code but RESULT_OK, are ignored, so a return with
		// RESULT_CANCELED shows nothing.
		if (requestCode == REQUEST_CODE_PAYMENT) {
			if (resultCode == Activity.RESULT_OK) {

				String result = data.getExtras().getString("pay_result");
				String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
				String extraMsg = data.getExtras().getString("extra_msg"); // 错误信息扩展内容
				//成功,失败,取消,未知
				if(result.equals("success")){
					initPop("支付成功");
					ApiRequests.getPayResult(PayMoneyActivity.this, orderId);
					EventBus.getDefault().post(new OrderChangeVO.HeadEntity());

				}else if(result.equals("fail")){
					initPop("支付失败");
					ApiRequests.getPayResult(PayMoneyActivity.this, orderId);
					EventBus.getDefault().post(new OrderChangeVO.HeadEntity());

				}else if(result.equals("cancel")){
					initPop("取消支付");
					ApiRequests.getPayResult(PayMoneyActivity.this, orderId);
					EventBus.getDefault().post(new OrderChangeVO.HeadEntity());

				}else{
					initPop("未安装app");
				}
			}
		}
	}

	/**
	 * Each call builds a new full-screen popup with the given text, centred over the bottom bar,
	 * and replaces the pop reference; the OK button's listener receives this activity.
	 */
	public void initPop(String content) {
		View view = getLayoutInflater().inflate(R.layout.pop_item_pay, null);
		TextView tv_content = (TextView) view.findViewById(R.id.id_update_content);
		TextView tv_ok = (TextView) view.findViewById(R.id.id_update_ok);

		tv_content.setText(content);
		tv_ok.setOnClickListener(new PayMoneyCloseClickListener(this));

		pop = new PopupWindow(view,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		pop.setFocusable(false);
		pop.setBackgroundDrawable(null);
		pop.showAtLocation(relativeLayout, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		switch (v.getId()) {
			case R.id.id_linear_pay_quan:
				// The total is passed on as the raw string the server returned. confirmInfoEntity
				// is only set once confirm info has arrived; until then the tap does nothing.
				if (confirmInfoEntity == null) {
					break;
				}
				bundle.putString("from", "pay");
				bundle.putString("money", confirmInfoEntity.getTotalAmount());
				startActivity(MyQuanActivity.class, bundle);
				break;
			case R.id.id_tv_s_b_confirm:
				// Sends confirmId, payChannel and couponId as they stand; confirmId stays empty
				// until confirm info has arrived.
				ApiRequests.payMoney(this, confirmId, payChannel, couponId);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onClickLeft(View v) {
		finish();
		super.onClickLeft(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_pay_money);
		App.getInstance().addActivity(this);
		// getStringExtra returns null when the extra is absent, replacing the empty default.
		id = getIntent().getStringExtra("id");
		findViews();
	}

	/**
	 * ***********Api返回的数据显示***********
	 */
	@Subscribe
	public void onEventMainThread(GetOrderConfirmInfoVO.BodyEntity getOrderConfirmInfoVO) {
		// Stored for the coupon handler and the coupon-list tap, which both read it later.
		confirmInfoEntity = getOrderConfirmInfoVO.getConfirmInfo();
		confirmId = confirmInfoEntity.getId();
		tv_fee.setText("￥" + confirmInfoEntity.getFreightFee());
		tv_quan_money.setText("￥" + confirmInfoEntity.getCouponAmount());
		// The first view always shows a coupon amount of 0; the coupon handler rewrites this line.
		tv_all_money.setText("合计:￥" + confirmInfoEntity.getTotalAmount() + "  优惠券:￥0");
        tv_should_money.setText("应付:￥" + confirmInfoEntity.getTotalAmount());
		tv_money.setText("￥" + confirmInfoEntity.getPaymentAmount());

		if (getOrderConfirmInfoVO.getCouponCount() > 0) {
			tv_quan.setText("有" + getOrderConfirmInfoVO.getCouponCount() + "张优惠券");
		} else {
			tv_quan.setText("暂无可用优惠券");
		}

		if (getOrderConfirmInfoVO.getCartList() != null && getOrderConfirmInfoVO.getCartList().size() > 0) {
			setmDatas(getOrderConfirmInfoVO.getCartList());
			// Channels are only shown when the cart list is non-empty as well.
			if (getOrderConfirmInfoVO.getChannels() != null && getOrderConfirmInfoVO.getChannels().size() > 0) {
				setmDatas_Way(getOrderConfirmInfoVO.getChannels());
			}
		}
	}

	@Subscribe
	public void onEventMainThread(GetPayMoneyVO getSetAddShoppingCartVO) {
		// Code "0" starts payment, "300004" closes the screen, and any other code leaves it as it
		// is.
		if (getSetAddShoppingCartVO.getHead().getCode().equalsIgnoreCase("0")) {
			// Kept for getPayResult once the payment result returns.
			orderId = getSetAddShoppingCartVO.getBody().getOrder().getId();
			com.google.gson.Gson gson = new com.google.gson.Gson();
			// Both channels serialize the charge body to JSON with Gson and start the same in-app
			// component for a result, passing the JSON under the same extra key.
			if(payChannel.equalsIgnoreCase("alipay")){
				String chargeString = gson.toJson(getSetAddShoppingCartVO.getBody().getCharge());
				Intent intent = new Intent();
                String packageName = getPackageName();
                ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                intent.setComponent(componentName);
                intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", chargeString);
                startActivityForResult(intent, REQUEST_CODE_PAYMENT);
			} else if(payChannel.equalsIgnoreCase("wx")){
				String chargeString = gson.toJson(getSetAddShoppingCartVO.getBody().getCharge());
				Intent intent = new Intent();
				String packageName = getPackageName();
				ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
				intent.setComponent(componentName);
				intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", chargeString);
				startActivityForResult(intent, REQUEST_CODE_PAYMENT);
			}
		}else if(getSetAddShoppingCartVO.getHead().getCode().equalsIgnoreCase("300004")){
			finish();
		}
	}

	@Subscribe
	public void onEventMainThread(GetMyCouponsVO.BodyEntity.PaginationEntity.RecordListEntity event) {
		// Amounts are recomputed from confirmInfoEntity, not from the labels, so choosing another
		// coupon replaces the last one rather than stacking. Example: total "50", payment "48",
		// couponAmount "2" and validAmount "5" show a coupon sum of 2 + 5, a payable 50 − 5 and a
		// final 48 − 5. This needs confirm info first and numeric strings, since Double.valueOf
		// throws NumberFormatException otherwise.
		couponId = event.getId();
		tv_quan_money.setText("￥" + AppUtil.add(Double.valueOf(confirmInfoEntity.getCouponAmount()),
				Double.valueOf(event.getValidAmount())));
		tv_all_money.setText("合计:￥" + confirmInfoEntity.getTotalAmount() + "  优惠券:￥" + event.getValidAmount());
        tv_should_money.setText("应付:￥" + AppUtil.sub(Double.valueOf(confirmInfoEntity.getTotalAmount()),
				Double.valueOf(event.getValidAmount())));
		tv_money.setText("￥" + AppUtil.sub(Double.valueOf(confirmInfoEntity.getPaymentAmount()),Double.valueOf(event.getValidAmount())));
		tv_quan.setText(event.getDescription());
	}

	/**
	 * Replaces the list reference and redraws; the only caller passes a non-empty list.
	 */
	public void setmDatas(List<GetOrderConfirmInfoVO.BodyEntity.CartListEntity> list) {
		this.mDatas = list;
		mAdapter.setDatas(mDatas);
		mAdapter.notifyDataSetChanged();
	}

	public void setmDatas_Way(List<GetOrderConfirmInfoVO.BodyEntity.ChannelsEntity> list) {
		this.mDatas_pay = list;
		mAdapter_pay.setDatas(mDatas_pay);
		mAdapter_pay.notifyDataSetChanged();
	}
}
