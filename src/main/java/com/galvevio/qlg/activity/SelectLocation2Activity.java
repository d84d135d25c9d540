/*
 * Lets the user choose a community near their location: a map shows the device position, and a
 * list shows communities. The community list arrives as a GetCommunityListVO event. Location
 * fixes, map movements, text changes, editor actions and row taps are each handled by a separate
 * listener class that receives this activity, so they share its fields such as isFirstLoc, latLng
 * and currentCity. onDestroy stops location updates and releases the map view.
 */
package com.galvevio.qlg.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.SpUtils;
import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.qlg.R;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.vo.GetCommunityListVO;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class SelectLocation2Activity extends CoolBaseActivity implements View.OnClickListener{

    private LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView;
    private ImageView back;
    private TextView tv_apply;
    List<GetCommunityListVO.BodyEntity.CommunityListEntity>mDatas;
    BaseRecyclerAdapter<GetCommunityListVO.BodyEntity.CommunityListEntity> mAdapter;

    // 定位相关
    LocationClient mLocClient;

    // UI相关
    EditText et_key;
    MyLocationConfiguration.LocationMode mCurrentMode;
    BaiduMap mBaiduMap;
    /**
     * Built in the field initializer, so it already exists when initSearch registers it with the
     * location client.
     */
    public CommunityLocationListener myListener = new CommunityLocationListener(this);
    boolean isFirstLoc = true;// 是否首次定位
    MapView mMapView = null;
    /**
     * Taken from the "city" intent extra. It is null if the caller did not pass one.
     */
    String city;
    LatLng latLng;
    String currentCity="";

    public void findViews() {
        back = fbc(R.id.top_left_btn);
        tv_apply= fbc(R.id.id_tv_address_apply);
        et_key = fbc(R.id.id_et_select_loc_key);
        back.setOnClickListener(this);
        tv_apply.setOnClickListener(this);
        et_key.addTextChangedListener(new LocationSearchTextWatcher(this));
        et_key.setOnEditorActionListener(new SearchKeyListener(this));
        mMapView = fbc(R.id.id_select_map);
        recyclerView = fbc(R.id.id_rcv_select_loc_loc);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with a null list. Rows appear only after a community event arrives.
        mAdapter = new CommunityListAdapter(this,mDatas,this,R.layout.item_select_location);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemClickListener(new CommunityItemClickListener(this));
        // Must run after mMapView and mAdapter are assigned above, because initSearch uses both.
        initSearch();
    }

    /**
     * Adopts the given list object itself and redraws the rows.
     */
    public void setmDatas(List<GetCommunityListVO.BodyEntity.CommunityListEntity>list){
        this.mDatas=list;
        mAdapter.setDatas(mDatas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        // The layout must be set before findViews, because fbc looks up views inside it.
        setContentView(R.layout.activity_select_location2);
        city=getIntent().getStringExtra("city");
        findViews();
    }

    public void initSearch(){
        // Clears any earlier list before location tracking starts.
        mDatas=null;
        mAdapter.setDatas(mDatas);
        mAdapter.notifyDataSetChanged();
        /**
         * 定位并显示为我的位置
         */
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        // The client is configured before start() so that the first fix already uses these
        // options.
        AppUtil.configureLocationClient(mLocClient);
        mLocClient.start();
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // Turns on the map's my-location layer so fixes can be drawn on it.
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMapStatusChangeListener(new CommunityMapStatusListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_btn:
                finish();
                break;
            case R.id.id_tv_address_apply:
                // Opens a web page whose URL is read from shared preferences under "applyUrl".
                startCoolWebViewActivity("申请开通", SpUtils.getString(this,"applyUrl"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: location updates stop first, then the location layer is switched off,
        // then the map view is destroyed, all before the base class runs.
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(GetCommunityListVO.BodyEntity vo) {
        // The list is cleared first, so a reply with a null or empty community list leaves the
        // list empty instead of showing stale rows.
        mDatas=null;
        mAdapter.setDatas(mDatas);
        mAdapter.notifyDataSetChanged();
        if (vo.getCommunityList()!=null&&vo.getCommunityList().size()>0){
            setmDatas(vo.getCommunityList());
        }
    }

}
