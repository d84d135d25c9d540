/*
 * Lets the user pick a nearby place from a map: the device location is shown, and points of
 * interest are listed as SelectLocVO rows holding name, address and coordinates. Location fixes,
 * map movements, text changes and row taps go to separate listener classes that receive this
 * activity. POI search results come back to onGetPoiResult because the activity registers itself
 * as the PoiSearch listener. onDestroy releases the location client, the map view and both search
 * objects.
 */
package com.galvevio.qlg.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.qlg.R;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.vo.SelectLocVO;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationActivity extends CoolBaseActivity implements View.OnClickListener,OnGetPoiSearchResultListener {

    private LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView;
    private ImageView back;
    List<SelectLocVO>mDatas;
    private BaseRecyclerAdapter<SelectLocVO> mAdapter;

    // 定位相关
    LocationClient mLocClient;

    // UI相关
    EditText et_key;
    MyLocationConfiguration.LocationMode mCurrentMode;
    BaiduMap mBaiduMap;
    public NearbyLocationListener myListener = new NearbyLocationListener(this);
    boolean isFirstLoc = true;// 是否首次定位
    /**
     * initPoiSearch can replace this with a new instance, and each new instance needs this
     * activity registered as its listener again.
     */
    PoiSearch mPoiSearch = null;
    private SuggestionSearch mSuggestionSearch = null;
    MapView mMapView = null;
    String currentCity="";
    LatLng latLng;

    public void findViews() {
        back = fbc(R.id.top_left_btn);
        et_key = fbc(R.id.id_et_select_loc_key);
        back.setOnClickListener(this);
        et_key.addTextChangedListener(new LocationSearchTextWatcher2(this));
        mMapView = fbc(R.id.id_select_map);
        // Created before initSearch runs, because initSearch registers this activity on it.
        mPoiSearch = PoiSearch.newInstance();
        mSuggestionSearch = SuggestionSearch.newInstance();
        recyclerView = fbc(R.id.id_rcv_select_loc_loc);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The list starts null, so no rows show until a POI result arrives.
        mAdapter = new LocationResultAdapter(this, mDatas,this, R.layout.item_select_location);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemClickListener(new LocationResultClickListener(this));
        initSearch();
    }

    /**
     * Clears the list and switches to a fresh PoiSearch with this activity as its listener. Later
     * results for the new searches then arrive in onGetPoiResult.
     */
    public void initPoiSearch() {
        mDatas=null;
        mAdapter.setDatas(mDatas);
        mAdapter.notifyDataSetChanged();
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        setContentView(R.layout.activity_select_location);
        findViews();
    }

    public void initSearch(){
        mDatas=null;
        mAdapter.setDatas(mDatas);
        mAdapter.notifyDataSetChanged();
        /**
         * 定位并显示为我的位置
         */
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        // Configured before start() so that the first fix uses these options.
        AppUtil.configureLocationClient(mLocClient);

        mLocClient.start();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();

        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationEnabled(true);
        // Map movements go to NearbyMapStatusListener, which receives this activity and can use
        // its fields such as latLng and currentCity.
        mBaiduMap.setOnMapStatusChangeListener(new NearbyMapStatusListener(this));
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        //获取POI检索结果
        if (result==null||result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND){
            // A null result or RESULT_NOT_FOUND shows a hint and clears the list. The return keeps
            // the later branches from reading a null result.
            AppUtil.showToast(this, "未找到结果,请检查是否已开启GPS");
            mDatas=null;
            mAdapter.setDatas(mDatas);
            mAdapter.notifyDataSetChanged();
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // A new list is built on each success, with one row per POI in the same order. For
            // example, 3 POIs give 3 rows, each keeping that POI's name, address and location.
            mDatas=new ArrayList<>();
            for (int i=0;i<result.getAllPoi().size();i++){
                mDatas.add(new SelectLocVO(result.getAllPoi().get(i).name,result.getAllPoi().get(i).address,result.getAllPoi().get(i).location));
            }
            mAdapter.setDatas(mDatas);
            mAdapter.notifyDataSetChanged();
            return;
        }
        // AMBIGUOUS_KEYWORD also clears the list. Any other error code falls through and leaves
        // the current rows unchanged.
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            // 当输入关键字在本市没有找到时
            String strInfo = "在";
            strInfo += "本城市内未找到结果";
            AppUtil.showToast(this, strInfo);
            mDatas=null;
            mAdapter.setDatas(mDatas);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {

        } else {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Location updates stop before the location layer is turned off and the map view is
        // destroyed.
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        // Both search objects are destroyed here, after the map view and before the base class
        // teardown.
        mPoiSearch.destroy();
        mSuggestionSearch.destroy();
        super.onDestroy();
    }

}
