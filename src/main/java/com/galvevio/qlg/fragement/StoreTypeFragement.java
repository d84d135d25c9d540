/*
 * Shows the top-level categories. Each time a category list arrives or the home store changes, it
 * chooses one entry and posts it on EventBus, where ProductListFragement's CateListEntity handler
 * loads that category's children and products. A category list is requested when a FlagChangeEvent
 * carries true, or on a ToggleEvent2 when the network is up and the "locstate" preference is
 * empty.
 */
package com.galvevio.qlg.fragement;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.cool.util.SpUtils;
import com.galvevio.qlg.R;
import com.galvevio.qlg.activity.MainActivity;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.event.FlagChangeEvent;
import com.galvevio.qlg.event.TextEvent2;
import com.galvevio.qlg.event.ToggleEvent2;
import com.galvevio.qlg.vo.GetCategoryListVO;
import com.galvevio.qlg.vo.HomeStoreChangeVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class StoreTypeFragement extends Fragment {
	private View view;
	private RecyclerView recyclerView;
	BaseRecyclerAdapter<GetCategoryListVO.BodyEntity.CateListEntity> mAdapter;
	private LinearLayoutManager linearLayoutManager;
	List<GetCategoryListVO.BodyEntity.CateListEntity> mDatas;
	private RelativeLayout layout;
	/**
	 * Index into mDatas of the chosen category; it is kept across reloads unless the new list is
	 * too short for it.
	 */
	int selectPosition = 0;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is built only once per fragment; later calls only register again and detach the
		// view from any old parent.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_store_type, container, false);
			layout= (RelativeLayout) view.findViewById(R.id.layout);
			recyclerView = (RecyclerView) view.findViewById(R.id.id_rcv_frg_tq);

			linearLayoutManager = new LinearLayoutManager(getActivity());
			recyclerView.setLayoutManager(linearLayoutManager);
			mAdapter = new CategoryListAdapter(StoreTypeFragement.this, mDatas, getActivity(), R.layout.item_frg_store_type);
			recyclerView.setAdapter(mAdapter);
			recyclerView.setItemAnimator(new DefaultItemAnimator());

			mAdapter.setOnItemClickListener(new CategorySelectListener2(this));
		}
		// Paired with the unregister in onDestroyView, so each view cycle registers once.
		EventBus.getDefault().register(this);
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
		LogUtils.log("EnterpriseTypeFragement","onDestroyView","onDestroyView");
	}

	@Subscribe
	public void onEventMainThread(FlagChangeEvent msg) {
		if (msg.getFlag()) {
			ApiRequests.getCategoryList(getActivity());
		}
	}

	@Subscribe
	public void onEventMainThread(ToggleEvent2 msg) {
		if (AppUtil.isNetworkAvailable(getActivity())) {
			if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "locstate"))) {
				ApiRequests.getCategoryList(getActivity());
			}
		}
	}

	@Subscribe
	public void onEventMainThread(TextEvent2 msg) {
		Log.d("harvic", "onEventMainThread收到了消息：" + msg.getText());
	}

	@Subscribe
	public void onEventMainThread(GetCategoryListVO.BodyEntity msg) {
		// An empty or missing list is ignored, so setmDatas only receives lists with at least one
		// entry.
		if (msg.getCateList() != null && msg.getCateList().size() > 0) {
			setmDatas(msg.getCateList());
		}
	}

	@Subscribe
	public void onEventMainThread(HomeStoreChangeVO msg) {
		// Needs mDatas from an earlier category reply and a non-null
		// MainActivity.selectedCategory. With no matching parent id, selectPosition keeps its
		// value and that entry is posted again; with several matches the last one wins.
		if(msg.getStatus().equals("change")){
			for (int i = 0; i < mDatas.size(); i++) {
				if (mDatas.get(i).getId().equals(MainActivity.selectedCategory.getParentId())) {
					selectPosition = i;
				}
			}
			mAdapter.notifyChanged();
			EventBus.getDefault().post(mDatas.get(selectPosition));
		}
	}

	/**
	 * Selects the category whose id equals the parentId of MainActivity.selectedCategory. With no
	 * selection or no match, selectPosition keeps its last value, or goes back to 0 when the new
	 * list is shorter than that. The selected entry is then posted so the product list follows.
	 * Callers pass a non-empty list.
	 */
	public void setmDatas(List<GetCategoryListVO.BodyEntity.CateListEntity> mDatas) {
		this.mDatas = mDatas;
		mAdapter.setData(this.mDatas);
		// For example, a previous selection of 4 and a new list of 3 entries gives 0 before the
		// search starts.
		if (selectPosition >= this.mDatas.size()) {
			selectPosition = 0;
		}
		if (MainActivity.selectedCategory != null) {
			for (int i = 0; i < this.mDatas.size(); i++) {
				if (this.mDatas.get(i).getId().equals(MainActivity.selectedCategory.getParentId())) {
					selectPosition = i;
				}
			}
		}
		mAdapter.notifyChanged();
		EventBus.getDefault().post(this.mDatas.get(selectPosition));
	}

}
