/*
 * Lists the user's shipping addresses and also offers a GPS locate action. Each onResume requests
 * the list, and the GetAddressListVO.BodyEntity event swaps the rows or shows a no-data panel. The
 * locate button starts a LocationClient with a LocationReceiver. A successful GetAgentLocateVO
 * result saves agentId, posts TitleEvent and FlagChangeEvent, and closes the screen. A non-empty
 * "box" extra hides the locate button.
 */
package com.galvevio.qlg.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.SpUtils;
import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.event.FlagChangeEvent;
import com.galvevio.qlg.event.TitleEvent;
import com.galvevio.qlg.vo.GetAddressListVO;
import com.galvevio.qlg.vo.GetAgentLocateVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class AddressListActivity extends CoolBaseActivity implements View.OnClickListener{

	private RecyclerView recyclerView;
	BaseRecyclerAdapter<GetAddressListVO.BodyEntity.AddressListEntity> mAdapter;
	List<GetAddressListVO.BodyEntity.AddressListEntity> mDatas;
	private LinearLayoutManager linearLayoutManager;
	private TextView tv_add,tv_loc;
	private LinearLayout linear_no_data;
	/**
	 * Sent as the TitleEvent text after a successful agent locate.
	 */
	String address = "";
	int selectPosition = 0;
	public LocationClient mLocationClient;
	public LocationReceiver mMyLocationListener;
	/**
	 * Set from the "box" extra; a missing extra gives null, which TextUtils.isEmpty also treats as
	 * empty, so the locate button stays.
	 */
	private String box = "";
	
	public void findViews() {
		setmTopTitle("收货地址");
		// Uses the application context, and the receiver is registered once here; onStop stops the
		// client and a tap on locate restarts it.
		mLocationClient = new LocationClient(getApplicationContext());
		mMyLocationListener = new LocationReceiver(this);
		mLocationClient.registerLocationListener(mMyLocationListener);
		linear_no_data = fbc(R.id.id_linear_no_data);
		tv_add = fbc(R.id.id_tv_add_address);
		tv_loc = fbc(R.id.id_tv_address_loc);
		
		tv_loc.setOnClickListener(this);
		tv_add.setOnClickListener(this);
		recyclerView = fbc(R.id.id_rcv_address_list);
		recyclerView.setLayoutManager(linearLayoutManager = new LinearLayoutManager(this));
		// mDatas is still null here, so the list starts empty until the address event arrives.
		recyclerView.setAdapter(mAdapter = new AddressAdapter2(this, mDatas, this, R.layout.item_address_list));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		mAdapter.setOnItemClickListener(new AddressSelectListener(this));
        if(!TextUtils.isEmpty(box)){
        	tv_loc.setVisibility(View.GONE);
        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.getInstance().addActivity(this);
		setContentLayout(R.layout.activity_address_list);
		// Read before findViews, which decides from it whether to hide the locate button.
		box = getIntent().getStringExtra("box");
		findViews();
	}
	
	@Subscribe
    public void onEventMainThread(GetAddressListVO.BodyEntity event) {
		// Clears the old rows first, so an empty response leaves nothing stale on screen.
		mDatas = null;
		mAdapter.setData(mDatas);
		mAdapter.refresh();
		if(event.getAddressList()!=null&&event.getAddressList().size()>0){
			setmDatas(event.getAddressList());
			linear_no_data.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		}else{
			linear_no_data.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		}
	}
	
	@Subscribe
	public void onEventMainThread(GetAgentLocateVO event) {
		// Compares the code exactly with "0", not ignoring case as other screens do.
		if (event.getHead().getCode().equals("0")) {
			//保存agentId到SP
            SpUtils.putString(this,"agentId", event.getBody().getAgent().getId());
            // Resets "locstate" to an empty string once an agent has been found.
            SpUtils.putString(this,"locstate", "");
            EventBus.getDefault().post(new TitleEvent(address));
            EventBus.getDefault().post(new FlagChangeEvent(true));
            finish();
		} else {
			AppUtil.showToast(this, event.getHead().getDescription());
		}
	}

	@Override
	protected void onResume() {
		// Runs on every resume, so returning from AddAddressActivity shows the new address.
		ApiRequests.getAddressList(this);
		super.onResume();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_tv_add_address:
			// Without a saved token, the user goes to SMS login instead of the add-address form.
			if(TextUtils.isEmpty(SpUtils.getString(this, "token"))){
				startActivity(LoginSMSActivity.class);
			}else{
				startActivity(AddAddressActivity.class);
			}
			break;
		case R.id.id_tv_address_loc:
			// Shows a toast and skips locating when GPS is off; otherwise the client is configured
			// before it starts.
			if (!AppUtil.isGpsEnabled(this)) {
				AppUtil.showToast(this, "定位失败,请检查是否已开启GPS");
			} else {
				AppUtil.configureLocationClient(mLocationClient);
				mLocationClient.start();
			}
			break;
			
		default:
			break;
		}
	}
	
	@Override
	protected void onStop() {
		mLocationClient.stop();
		super.onStop();
	}
	
	@Override
	protected void onClickLeft(View btn) {
		super.onClickLeft(btn);
		finish();
	}

	public void setmDatas(List<GetAddressListVO.BodyEntity.AddressListEntity> mDatas) {
		this.mDatas = mDatas;
		mAdapter.setData(this.mDatas);
		mAdapter.refresh();
	}
}
