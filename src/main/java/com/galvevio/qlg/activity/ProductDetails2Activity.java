/*
 * Shows one pack made of product groups and lets the user add it to the cart with one chosen
 * product per group. onCreate reads the pack id, and findViews requests the pack detail. The
 * detail event builds the image banner once, sets the title and discount ratio and loads the
 * groups. positionVOs runs parallel to the group list and holds each group's selected product
 * index, starting at 0. setSelectionsAndMoney turns those picks into the summary line, the full
 * price and the discounted price, and getDetails turns them into the cart request. editKey allows
 * one add-to-cart request at a time until the cart response comes back.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.adapter.CommonBaseAdapter;
import com.galvevio.cool.ads.AdBannerTwo;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.SpUtils;
import com.galvevio.cool.bean.CoolADInfo;
import com.galvevio.cool.fragement.CoolCycleViewPager;
import com.galvevio.cool.fragement.OnAdClickListener;
import com.galvevio.cool.share.CoolShareActivity;
import com.galvevio.cool.view.CoolListViewForScrollView;
import com.galvevio.cool.view.FastFlyAnimator;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.event.CountFlagEvent;
import com.galvevio.qlg.vo.GetAddShoppingCartPackVO;
import com.galvevio.qlg.vo.GetPackDetailVO;
import com.galvevio.qlg.vo.OrderChangeVO;
import com.galvevio.qlg.vo.PositionVO;
import com.galvevio.qlg.vo.SetGetAddShoppingCartPackVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProductDetails2Activity extends YhrrBaseActivity implements
		View.OnClickListener {

	private ImageView img_back, img_share, img_add;
	private TextView tv_title, tv_num, tv_confirm, tv_old_money, tv_money,
			tv_selects;
	private CheckBox cb_favorite;
	private RelativeLayout linear_details;
	CoolCycleViewPager cycleViewPager;
	/**
	 * Rebuilt in setAdsViewPager; holds the padded page list handed to the pager.
	 */
	private List<ImageView> views = new ArrayList<ImageView>();
	private List<CoolADInfo> infos = new ArrayList<CoolADInfo>();
	// Information
	private String id = "";
	CommonBaseAdapter<GetPackDetailVO.BodyEntity.PackEntity.GroupListEntity> coolCommonAdapter;
	/**
	 * Groups of the pack; positionVOs holds, at the same index, which product of each group is
	 * selected.
	 */
	List<GetPackDetailVO.BodyEntity.PackEntity.GroupListEntity> getmDatas;
	private CoolListViewForScrollView listViewForScrollView; // 产品组
	List<PositionVO> positionVOs;
	BaseRecyclerAdapter<GetPackDetailVO.BodyEntity.PackEntity.GroupListEntity.ProductListEntity> mAdapter;
	RecyclerView recyclerView;
	LinearLayoutManager linearLayoutManager;
	// AddCart
	boolean first = true;
	/**
	 * Blocks repeat add-to-cart taps: cleared when a request is sent, and set again by the cart
	 * response or a login redirect.
	 */
	private boolean editKey = true;
	/**
	 * Parsed with Double.valueOf when prices are shown; set from the pack detail before the groups
	 * are, so it is ready in time.
	 */
	private String discountRatio = "";
	private boolean firstIn = true;

	/**
	 * 组合set -->details
	 */
	private List<SetGetAddShoppingCartPackVO.Detail> getDetails() {
		// For group i the selected product is productList[positionVOs[i]]; both lists must be the
		// same length and each position must lie inside its group's product list.
		List<SetGetAddShoppingCartPackVO.Detail> list = new ArrayList<>();
		for (int i = 0; i < getmDatas.size(); i++) {
			SetGetAddShoppingCartPackVO.Detail detail = new SetGetAddShoppingCartPackVO.Detail();
            detail.setGroupId(getmDatas.get(i).getProductList().get(positionVOs.get(i).getPosition()).getGroupId());
			detail.setProductId(getmDatas.get(i).getProductList().get(positionVOs.get(i).getPosition()).getId());
			list.add(detail);
		}
		return list;
	}

	/**
	 * 轮播图点击监听
	 */
	private OnAdClickListener mAdCycleViewListener = new ProductDetails2CycleListener(this);

	private void setAdsViewPager(
			List<GetPackDetailVO.BodyEntity.PackEntity.ImageListEntity> bannerVOs) {
		// infos is appended to, not cleared; setmDatas calls this only for the first detail event.
		for (int i = 0; i < bannerVOs.size(); i++) {
			CoolADInfo info = new CoolADInfo();
			info.setImgUrl(bannerVOs.get(i).getMedium());
			info.setContent("图片-->" + i);
			infos.add(info);
		}
		// 将最后一个ImageView添加进来
		views = new ArrayList<ImageView>();
		// Pads the pages with the last image in front and the first behind so the cyclic pager can
		// wrap: images A, B, C give pages C, A, B, C, A. An empty image list throws here, because
		// infos.get(-1) is out of range.
		views.add(AdBannerTwo.createView(this, infos.get(infos.size() - 1)
				.getImgUrl()));
		for (int i = 0; i < infos.size(); i++) {
			views.add(AdBannerTwo.createView(this, infos.get(i)
					.getImgUrl()));
		}
		// 将第一个ImageView添加进来
		views.add(AdBannerTwo.createView(this, infos.get(0)
				.getImgUrl()));

		// 设置循环，在调用setData方法前调用
		cycleViewPager.setCycle(true);

		// 设置数据
		cycleViewPager.setData(views, infos, mAdCycleViewListener);
		// 设置是否自动轮播
		cycleViewPager.setWheel(false);

		// 设置轮播时间
		cycleViewPager.setTime(5000);
		// 设置圆点指示图标组居中显示
		cycleViewPager.setIndicatorCenter();
	}

	public void findViews() {
		showBox(true);
		tv_title = fbc(R.id.id_tv_details_title);
		tv_num = fbc(R.id.id_tv_details_num);
		img_back = fbc(R.id.id_iv_details_back);
		img_share = fbc(R.id.id_iv_details_share);
		cb_favorite = fbc(R.id.id_cb_details_favorite);
		linear_details = fbc(R.id.id_rel_details);
		tv_old_money = fbc(R.id.id_tv_s_b_old_money);
		// The OR keeps the paint's existing flags and adds strike-through for the original price.
		tv_old_money.getPaint().setFlags(tv_old_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		tv_money = fbc(R.id.id_tv_s_b_money);
		tv_confirm = fbc(R.id.id_tv_s_b_confirm);
		tv_selects = fbc(R.id.id_tv_product_details_money);
		img_add = fbc(R.id.id_img_add);
		// 监听
		tv_confirm.setOnClickListener(this);
		img_back.setOnClickListener(this);
		img_share.setOnClickListener(this);
		cycleViewPager = (CoolCycleViewPager) getFragmentManager()
				.findFragmentById(R.id.fragment_cycle_viewpager_content);
		listViewForScrollView = fbc(R.id.id_lv_details);
		// getmDatas is null here; setmgDatas supplies the list after the detail arrives.
		coolCommonAdapter = new ProductDetails2GroupAdapter(this, this,
				getmDatas, R.layout.item_product_details2);
		listViewForScrollView.setAdapter(coolCommonAdapter);
		ApiRequests.getPackDetail(this, id);
	}

	/**
	 * 点击事件监听
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_iv_details_back:
			finish();
			break;
		case R.id.id_iv_details_share:
			Bundle bundle = new Bundle();
			bundle.putString("url", SpUtils.getString(this, "shareUrl"));
			bundle.putString("content", "邻送早餐，邻购生活");
			bundle.putString("message",
					"邻里跑腿，健康早餐送到家;资源共享，邻里交易更省心。");
			startActivity(CoolShareActivity.class, bundle);
			break;
		case R.id.id_tv_s_b_confirm:
			// No agentId means no service at the current address; no token sends the user to log
			// in and leaves the button enabled.
			if (TextUtils.isEmpty(SpUtils.getString(ProductDetails2Activity.this,
					"agentId"))) {
				AppUtil.showToast(ProductDetails2Activity.this, "当前地址尚未开通服务哦~");
			} else {
				if (TextUtils.isEmpty(SpUtils
						.getString(ProductDetails2Activity.this, "token"))) {
					editKey = true;
					startActivity(new Intent(ProductDetails2Activity.this, LoginSMSActivity.class));
				} else {
					// Only one add request is in flight at a time; the fly animation starts from
					// the add icon towards txt_num, then the request with the current selections
					// is sent.
					if (editKey) {
						editKey = false;
						// 动画
						FastFlyAnimator flyAnimator = new FastFlyAnimator(this);
						flyAnimator.flyFromView(img_add, txt_num);
						ApiRequests.addShoppingCartPack(this, id, getDetails());
					}
				}
			}
			break;
		}
	}

	/**
	 * *********onCreate********
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_product_details2);
		App.getInstance().addActivity(this);
		id = getIntent().getStringExtra("id");
		findViews();
	}

	/**
	 * ***********Api返回的数据显示***********
	 */
	@Subscribe
	public void onEventMainThread(GetPackDetailVO.BodyEntity getPackDetailVO) {
		if (getPackDetailVO.getPack() != null) {
            setmDatas(getPackDetailVO.getPack());
		}
	}

	/**
	 * ***********加入购物车***********
	 */
	@Subscribe
	public void onEventMainThread(
			GetAddShoppingCartPackVO.HeadEntity getAddShoppingCartVO) {
		// On "0" the order-change and cart-count events are posted and the button is re-enabled.
		// Any other code re-enables it too, so the next tap can try again.
		if (getAddShoppingCartVO.getCode().equalsIgnoreCase("0")) {
			EventBus.getDefault().post(
					new OrderChangeVO.HeadEntity());
			editKey = true;
			EventBus.getDefault().post(
					new CountFlagEvent(1, true));
		} else {
			editKey = true;
		}
	}

	/**
	 * 设置Data
	 */
	public void setmDatas(GetPackDetailVO.BodyEntity.PackEntity pack) {
		// 轮播图片
		if (!firstIn) {
			firstIn = false;
		} else {
			setAdsViewPager(pack.getImageList());
			firstIn = false;
		}
		tv_title.setText(pack.getDetail().getName());
        // Stored before setmgDatas because setSelectionsAndMoney reads it to compute the
        // discounted price.
        discountRatio = pack.getDetail().getDiscountRatio();
        if (pack.getGroupList() != null && pack.getGroupList().size() > 0) {
            setmgDatas(pack.getGroupList());
		}
	}

	/**
	 * 设置体验组List
	 */
	public void setmgDatas(
			List<GetPackDetailVO.BodyEntity.PackEntity.GroupListEntity> grouplist) {
		this.getmDatas = grouplist;
		// Every new group list resets each selection to the first product of its group.
		positionVOs = new ArrayList<>();
		for (int i = 0; i < grouplist.size(); i++) {
			positionVOs.add(new PositionVO(0));
		}

		coolCommonAdapter.setDatas(getmDatas);
		coolCommonAdapter.notifyDataSetChanged();

		setSelectionsAndMoney();
	}

	public void setSelectionsAndMoney() {
		StringBuffer stringBuffer = new StringBuffer();
		BigDecimal value = new BigDecimal(0);

		stringBuffer.append("您已选择:");
		for (int i = 0; i < getmDatas.size(); i++) {
			if (i != 0) {
				stringBuffer.append(" + ");
			}
			stringBuffer
					.append(getmDatas.get(i)
							.getProductList()
							.get(positionVOs.get(i)
									.getPosition()).getName())
					.append("(￥")
					.append(getmDatas.get(i).getProductList()
							.get(positionVOs.get(i).getPosition())
							.getPrice()).append(")");
			// BigDecimal.valueOf uses the double's canonical string, so prices such as 12.5 and 8
			// sum to exactly 20.5. Each group's product list must hold the selected index; an
			// empty list fails at index 0.
			value = value.add(BigDecimal.valueOf(Double.valueOf(getmDatas.get(i).getProductList()
					.get(positionVOs.get(i).getPosition())
					.getPrice())));
		}
		tv_selects.setText(stringBuffer.toString());
		tv_old_money.setText("￥" + value);
		// Example: selected prices 12.5 and 8 with discountRatio "0.8" show 20.5 as the
		// struck-through price and the product of 20.5 and 0.8 as the price to pay.
		tv_money.setText("￥"
				+ AppUtil
				.multiply(Double.valueOf("" + value),
						Double.valueOf(discountRatio)));
	}

}
