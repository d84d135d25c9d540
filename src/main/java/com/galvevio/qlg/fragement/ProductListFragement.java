/*
 * Shows the products of one category, a row of that category's child categories, and a popup of
 * one product's models, and keeps all three in step through EventBus events handled on this
 * fragment. A CateListEntity event fills the child row, clears the products and requests that
 * category's products. The GetProductListVO reply then fills the list or shows the no-data view.
 * initPopForType opens the model popup and requests models, which the GetProductModelVO handler
 * fills in. A successful cart reply changes the count of the row at groupPosition, and of the
 * model at modelPosition when that is 0 or more.
 */
package com.galvevio.qlg.fragement;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.qlg.R;
import com.galvevio.qlg.activity.MainActivity;
import com.galvevio.qlg.adapter.HeaderAndFooterAdapter;
import com.galvevio.qlg.adapter.RecyclerViewUtils;
import com.galvevio.qlg.adapter.SampleFooter;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.event.CountFlagEvent;
import com.galvevio.qlg.view.CustomGridLayoutManager;
import com.galvevio.qlg.vo.GetAddShoppingCart2VO;
import com.galvevio.qlg.vo.GetCategoryListVO;
import com.galvevio.qlg.vo.GetProductListVO;
import com.galvevio.qlg.vo.GetProductModelVO;
import com.galvevio.qlg.vo.OrderChangeVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class ProductListFragement extends Fragment {
	private View view;
	private RecyclerView recyclerView;
	private BaseRecyclerAdapter<GetProductListVO.BodyEntity.ProductListEntity> mAdapter;
	private LinearLayoutManager linearLayoutManager;
	List<GetProductListVO.BodyEntity.ProductListEntity> mDatas;
	private LinearLayout tv_no_data;
	BaseRecyclerAdapter<GetCategoryListVO.BodyEntity.CateListEntity.ChildrenEntity> mAdapter_type;
	List<GetCategoryListVO.BodyEntity.CateListEntity.ChildrenEntity> mDatas_type;
	private RecyclerView grid_type;
	private CustomGridLayoutManager gridLayoutManager;

	PopupWindow pop;
	private RelativeLayout layout;
	private LinearLayout linearLayout;
	private boolean show=true;
	private RecyclerView recyclerView_model;
	private BaseRecyclerAdapter<GetProductModelVO.BodyEntity.ModelEntity> mAdapter_model;
	List<GetProductModelVO.BodyEntity.ModelEntity> mDatas_model;
	private LinearLayoutManager linearLayoutManager_model;

	/**
	 * Index into mDatas_type of the chosen child category; setmDatasType resets it, and the
	 * OrderChangeVO handler reads it to pick which id to reload.
	 */
	int selectPosition = 0;

	/**
	 * Must run after onCreateView, because the popup is anchored on linearLayout, which is found
	 * there. price and productId go to the model adapter, and productId also picks which models
	 * are requested.
	 */
	public void initPopForType(String productId, String price) {
		// 获取自定义布局文件.xml的视图
		View v2 = getActivity().getLayoutInflater().inflate(R.layout.pop_item_select_type, null);
		// This local layout is the popup's root, and it hides the fragment's RelativeLayout field
		// of the same name.
		LinearLayout layout = (LinearLayout) v2.findViewById(R.id.parent);
		recyclerView_model = (RecyclerView) v2.findViewById(R.id.id_rcv_select_city);
		linearLayoutManager_model = new LinearLayoutManager(getActivity());
		recyclerView_model.setLayoutManager(linearLayoutManager_model);
		// The previous product's models are dropped, so the popup stays empty until this product's
		// models arrive.
		mDatas_model = null;
		mAdapter_model = new ProductModelAdapter(ProductListFragement.this, mDatas_model, getActivity(), R.layout.item_pop_select_type,price,productId);
		recyclerView_model.setAdapter(mAdapter_model);

		ApiRequests.getProductModel(getActivity(), productId);

		layout.setOnClickListener(new PopDismissClickListener(this));

		//可设置宽度等于屏幕
		pop = new PopupWindow(v2, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		//自定义view添加触摸事件
		pop.setFocusable(true);
		pop.setBackgroundDrawable(new BitmapDrawable());
		// The popup fills the screen, centred over linearLayout, and is focusable, so it takes the
		// input focus from the screen below.
		pop.showAtLocation(linearLayout, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	private HeaderAndFooterAdapter mHeaderAndFooterRecyclerViewAdapter = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is built only once and then kept across onCreateView calls, so the adapters,
		// lists and selection survive when the fragment's view is recreated.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_product_list, container, false);

			layout= (RelativeLayout) view.findViewById(R.id.layout);
			linearLayout= (LinearLayout) view.findViewById(R.id.id_linear_frg_pro);
			recyclerView = (RecyclerView) view.findViewById(R.id.id_rcv_frg_tq);
			tv_no_data = (LinearLayout) view.findViewById(R.id.id_linear_no_data_common);
			linearLayoutManager = new LinearLayoutManager(getActivity());
			recyclerView.setLayoutManager(linearLayoutManager);
			mAdapter = new ProductListAdapter(ProductListFragement.this, mDatas, getActivity(), R.layout.item_frg_store_product_list);
			mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterAdapter(mAdapter);
			recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
			// 设置尾布局
			RecyclerViewUtils.showFooter(recyclerView, new SampleFooter(getActivity()));
			recyclerView.setItemAnimator(new DefaultItemAnimator());

			grid_type = (RecyclerView) view.findViewById(R.id.id_rcv_type_two);
			gridLayoutManager = new CustomGridLayoutManager(getActivity(), 3);
			gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
			gridLayoutManager.setReverseLayout(true);
			grid_type.setLayoutManager(gridLayoutManager);
			mAdapter_type = new CategoryChildAdapter(ProductListFragement.this, mDatas_type, getActivity(), R.layout.item_frg_store_type_two_top);
			grid_type.setAdapter(mAdapter_type);
			mAdapter_type.setOnItemClickListener(new CategorySelectListener(this));

		}
		// Registered on every onCreateView and unregistered in onDestroyView, so the two calls
		// stay paired; EventBus throws if the same subscriber registers twice without an
		// unregister in between.
		EventBus.getDefault().register(this);
		// A kept view may still be attached to the container from an earlier call, and a view can
		// have only one parent, so it is detached before being returned.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogUtils.log("PaaaaaroductListFragement", "aaaaonDestroyView", "oaaaanDestroyView");
		EventBus.getDefault().unregister(this);

	}

	/**
	 * Nothing in this class changes addBox, groupPosition or modelPosition; the cart handler only
	 * reads them for the direction of the change and the rows to update. editKey is set back to
	 * true on every cart reply, whether or not it succeeded.
	 */
	boolean addBox = true;// false为减号，true为加号
	boolean editKey = true;


	@Subscribe
	public void onEventMainThread(GetAddShoppingCart2VO.HeadEntity msg) {
		// Code "0" means the cart change was accepted; only then are counts touched and a
		// CountFlagEvent posted with the direction.
		if (msg.getCode().equalsIgnoreCase("0")) {
			LogUtils.log("P", "P", "----------------->P");
			EventBus.getDefault().post(new CountFlagEvent(1, addBox));

			editKey = true;
			if (addBox) {
				// The count is stored as a string, so it is parsed, changed by one and turned back
				// into text: "3" becomes "4" here, or "2" in the else branch. A count that is not
				// a decimal integer makes Integer.valueOf throw.
				mDatas.get(groupPosition).setCartCount("" + (Integer.valueOf(mDatas.get(groupPosition).getCartCount()) + 1));
				mAdapter.notifyChanged();
				// While modelPosition keeps its starting value of -1, only the product row
				// changes.
				if (modelPosition >= 0) {
					mDatas_model.get(modelPosition).setCartCount("" + (Integer.valueOf(mDatas_model.get(modelPosition).getCartCount()) + 1));
					mAdapter_model.notifyChanged();
				}
			} else {
				mDatas.get(groupPosition).setCartCount("" + (Integer.valueOf(mDatas.get(groupPosition).getCartCount()) - 1));
				mAdapter.notifyChanged();
				if (modelPosition >= 0) {
					mDatas_model.get(modelPosition).setCartCount("" + (Integer.valueOf(mDatas_model.get(modelPosition).getCartCount()) - 1));
					mAdapter_model.notifyChanged();
				}
			}
		} else {
			editKey = true;
		}
	}

	int groupPosition = 0;
	int modelPosition = -1;

	String allId = "";

	@Subscribe
	public void onEventMainThread(GetCategoryListVO.BodyEntity.CateListEntity msg) {
		setmDatasType(msg.getChildren());
		// allId keeps the parent category's id, which is used for the reload when the selected
		// child has id "0".
		allId = msg.getId();
		mDatas = null;
		mAdapter.setData(mDatas);
		mAdapter.notifyChanged();
		// The product list stays empty until the reply for this id reaches the GetProductListVO
		// handler.
		ApiRequests.getProductList(getActivity(), msg.getId());
	}


	@Subscribe
	public void onEventMainThread(GetProductListVO.BodyEntity msg) {
		// The list is cleared first, so an empty reply leaves no rows from the previous category
		// behind.
		mDatas = null;
		mAdapter.setData(mDatas);
		mAdapter.notifyChanged();
		if (msg.getProductList() != null && msg.getProductList().size() > 0) {
			setmDatas(msg.getProductList());

			tv_no_data.setVisibility(View.GONE);
			RecyclerViewUtils.showFooter(recyclerView, new SampleFooter(getActivity()));
		} else {
			// An empty or missing list shows the no-data view and removes the footer; the next
			// non-empty reply adds the footer back.
			tv_no_data.setVisibility(View.VISIBLE);
			RecyclerViewUtils.hideFooter(recyclerView);

		}
	}

	@Subscribe
	public void onEventMainThread(GetProductModelVO.BodyEntity msg) {
		// An empty or missing model list changes nothing, so the popup keeps the null list set in
		// initPopForType.
		if (msg.getModel() != null && msg.getModel().size() > 0) {
			setmDatasModel(msg.getModel());
		}
	}

	@Subscribe
	public void onEventMainThread(OrderChangeVO.HeadEntity msg) {
		mDatas = null;
		mAdapter.setData(mDatas);
		mAdapter.notifyChanged();
		// A child with id "0" reloads by allId, the parent category; any other child reloads by
		// its own id. This needs mDatas_type from an earlier CateListEntity event, with
		// selectPosition inside it.
		if (mDatas_type.get(selectPosition).getId().equalsIgnoreCase("0")) {
			ApiRequests.getProductList(getActivity(), allId);
		} else {
			ApiRequests.getProductList(getActivity(), mDatas_type.get(selectPosition).getId());
		}
	}


	public void setmDatas(List<GetProductListVO.BodyEntity.ProductListEntity> mDatas) {
		this.mDatas = null;
		this.mDatas = mDatas;
		mAdapter.setData(this.mDatas);
		mAdapter.notifyChanged();
	}

	public void setmDatasModel(List<GetProductModelVO.BodyEntity.ModelEntity> mDatas) {
		this.mDatas_model = mDatas;
		mAdapter_model.setData(this.mDatas_model);
		mAdapter_model.notifyChanged();
	}

	public void setmDatasType(List<GetCategoryListVO.BodyEntity.CateListEntity.ChildrenEntity> mDatas) {
		// Picks the child whose id equals the id of MainActivity.selectedCategory. With no
		// selection or no match it stays 0, and with several matches the last one wins: for ids
		// "0", "12", "15" and a selected id "15", selectPosition becomes 2.
		selectPosition = 0;
		if (MainActivity.selectedCategory != null) {
			for (int i = 0; i < mDatas.size(); i++) {
				if (mDatas.get(i).getId().equals(MainActivity.selectedCategory.getId())) {
					selectPosition = i;
				}
			}
		}
		this.mDatas_type = mDatas;
		mAdapter_type.setData(this.mDatas_type);
		mAdapter_type.notifyChanged();
	}

}
