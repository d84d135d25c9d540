/*
 * Collects a delivery address in a form and sends it to the server as a new address or as an
 * update to an existing one. onCreate reads the "id" extra and findViews picks the mode; in edit
 * mode it requests the address details, and a posted details body fills the form through setData.
 * The city view opens a popup list that is filled when the city list body is posted on the
 * EventBus. The district view opens SelectLocation2Activity, and a posted community entity
 * supplies the district name, coordinates and community id. The top-right save validates and calls
 * addressOperate, and a success head posted back closes the screen.
 */
package com.galvevio.qlg.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.util.LogUtils;
import com.galvevio.cool.util.PhoneUtils;
import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.event.ToggleEvent;
import com.galvevio.qlg.vo.GetAddressDetailsVO;
import com.galvevio.qlg.vo.GetAddressOperateVO;
import com.galvevio.qlg.vo.GetCommunityListVO;
import com.galvevio.qlg.vo.GetLatnListVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * Acts as its own click listener for the city, district and delete views wired in findViews.
 */
public class AddAddressActivity extends CoolBaseActivity implements View.OnClickListener {
    private RelativeLayout relativeLayout;
    private EditText et_name, et_phone, et_address;
    private TextView tv_district, tv_delete;
    private RadioButton rdb_man,rdb_woman;
    private RecyclerView recyclerView;
    TextView tv_city;
    private LinearLayoutManager linearLayoutManager;
    private BaseRecyclerAdapter<GetLatnListVO.BodyEntity.LatnListEntity> mAdapter;
    List<GetLatnListVO.BodyEntity.LatnListEntity> mDatas;
    /**
     * Null or empty selects the add mode; otherwise it is the id of the address being edited and
     * is sent with UPDATE.
     */
    String id = "";
    /**
     * Sent with every save; stays "0" for a new address and is replaced by the loaded value in
     * edit mode.
     */
    String areacode = "0";
    /**
     * Forwarded as the "city" extra to SelectLocation2Activity; in the shown code it is set from
     * the loaded address's district.
     */
    String city="";
    /**
     * Overwritten on each save from the radio buttons, so this initial value is never sent as is.
     */
    private String sex="M";
    /**
     * Sent on save; set by a posted community entity or by setData, whichever ran last.
     */
    private String communityId="";
    /**
     * Filled from the posted community entity and written to the log on save.
     */
    private String lat="";
    private String lon="";

    /**
     * Must run after setContentLayout and after id is read, since it binds views from that layout
     * and branches on id.
     */
    public void findViews() {

        setmTopRightVisible(1);
        // The click on this top-right label is handled in onClickRight.
        setmTopRight("保存");
        relativeLayout = fbc(R.id.id_rel_address);
        et_name = fbc(R.id.id_et_address_name);
        et_phone = fbc(R.id.id_et_address_phone);
        tv_district = fbc(R.id.id_et_address_district);
        et_address = fbc(R.id.id_et_address_address);
        tv_city = fbc(R.id.id_et_address_city);
        rdb_man=fbc(R.id.id_rdb_add_address_man);
        rdb_woman=fbc(R.id.id_rdb_add_address_woman);
        tv_delete = fbc(R.id.id_tv_address_delete);
        tv_city.setOnClickListener(this);
        tv_district.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        // An id in the intent means an existing address is being edited
        if(!TextUtils.isEmpty(id)){
            setmTopTitle("编辑地址");
            // The details body comes back as a GetAddressDetailsVO.BodyEntity event, which the
            // subscriber below passes to setData.
            ApiRequests.getAddressDetails(this,id);
            tv_delete.setVisibility(View.VISIBLE);
        }else {
            setmTopTitle("新增地址");
            // INVISIBLE rather than GONE keeps the delete view's space in the layout.
            tv_delete.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Shared by both popups; each show builds a new window and replaces this reference, so it
     * points at whichever popup opened last.
     */
    PopupWindow pop;

    /**
     * Shows a full-screen confirmation popup; the OK view, the cancel view and the outer area each
     * get a listener holding this activity.
     */
    public void initPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_item_delete_address, null);
        LinearLayout parent = fvbc(view, R.id.parent);
        TextView tv_ok = fvbc(view, R.id.id_update_ok);
        TextView tv_cancel = fvbc(view, R.id.id_update_cancel);
        tv_ok.setOnClickListener(new AddAddressDeleteClickListener(this));
        tv_cancel.setOnClickListener(new AddAddressPopDismissListener(this));
        parent.setOnClickListener(new AddAddressPopCancelListener(this));
        // MATCH_PARENT on both sides makes the popup cover the screen, so taps around the dialog
        // land on the parent view.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(relativeLayout, Gravity.CENTER, 0, 0);
    }
    /**
     * Builds the city picker on the current mDatas and requests the list at once; setmDatas
     * refreshes the rows when the list body is posted.
     */
    public void initPopForAddress() {
        View view = getLayoutInflater().inflate(R.layout.pop_item_select_city, null);
        LinearLayout parent = fvbc(view, R.id.parent);
        recyclerView = fvbc(view, R.id.id_rcv_select_city);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new AddressAdapter(this, mDatas, this, R.layout.item_select_city);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AddressCityListener(this));
        // Sent only after mAdapter exists, because the list event this leads to ends in setmDatas,
        // which uses mAdapter.
        ApiRequests.getLatnList(this);
        parent.setOnClickListener(new AddAddressCloseClickListener(this));
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(relativeLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Each click on the city or delete view builds and shows a fresh popup; the city one also
        // requests the list again.
        switch (v.getId()) {
            case R.id.id_et_address_district:
                // The district picker needs a chosen city; with an empty city view only a toast
                // appears and no screen opens.
                if(TextUtils.isEmpty(tv_city.getText())){
                    AppUtil.showToast(this,"请先选择城市");
                }else {
                    Bundle bundle=new Bundle();
                    bundle.putString("city", city);
                    startActivity(SelectLocation2Activity.class,bundle);
                }
                break;
            case R.id.id_et_address_city:
                initPopForAddress();
                break;
            case R.id.id_tv_address_delete:
                initPop();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        setContentLayout(R.layout.activity_add_address);
        // getStringExtra gives null when the extra is absent; TextUtils.isEmpty treats null like
        // "", so that case is the add mode.
        id = getIntent().getStringExtra("id");
        findViews();
    }

    /**
     * Shows the community's name in the district view and keeps its coordinates and id for the
     * next save.
     */
    @Subscribe
    public void onEventMainThread(GetCommunityListVO.BodyEntity.CommunityListEntity  communityListEntity){
        tv_district.setText(communityListEntity.getName());
        lat=communityListEntity.getLatitude();
        lon=communityListEntity.getLongitude();
        communityId=communityListEntity.getId();
    }
    @Subscribe
    public void onEventMainThread(GetAddressDetailsVO.BodyEntity bodyEntity) {
        setData(bodyEntity.getAddress());
    }
    @Subscribe
    public void onEventMainThread(GetLatnListVO.BodyEntity bodyEntity) {
      // A null or empty list is ignored and the popup keeps its earlier rows; the null test comes
      // first, so size() is never called on null.
      if(bodyEntity.getLatnList()!=null&&bodyEntity.getLatnList().size()>0){
          setmDatas(bodyEntity.getLatnList());
      }
    }
    @Subscribe
    public void onEventMainThread(GetAddressOperateVO.HeadEntity headEntity) {
        // GetAddressOperateHandler posts this head only for code "0"; on that code
        // ToggleEvent(true) goes out before the screen closes.
        if(headEntity.getCode().equalsIgnoreCase("0")){
            EventBus.getDefault().post(new ToggleEvent(true));
            finish();
        }
    }
    /**
     * The city view and the city field both take the district value, so the district picker later
     * receives it as its "city" extra.
     */
    public void setData(GetAddressDetailsVO.BodyEntity.AddressEntity addressEntity){
        et_name.setText(addressEntity.getConsignee());
        // Only "M", in either case, checks rdb_man; any other value checks rdb_woman.
        if(addressEntity.getSex().equalsIgnoreCase("M")){
            rdb_man.setChecked(true);
        }else {
            rdb_woman.setChecked(true);
        }
        areacode=addressEntity.getAreacode();
        et_phone.setText(addressEntity.getMobile());
        tv_city.setText(addressEntity.getDistrict());
        city=addressEntity.getDistrict();
        tv_district.setText(addressEntity.getCommunityName());
        et_address.setText(addressEntity.getAddress());
        // The loaded address carries no coordinates, so lat and lon keep whatever values they held
        // before.
        communityId=addressEntity.getCommunityId();
    }
    /**
     * Reached only with a non-empty list from the list event; mAdapter must already exist at that
     * point.
     */
    public void setmDatas(List<GetLatnListVO.BodyEntity.LatnListEntity> mDatas) {
        this.mDatas = mDatas;
        mAdapter.setDatas(this.mDatas);
        mAdapter.notifyDataSetChanged();
    }
    @Override
    protected void onClickLeft(View view) {
        super.onClickLeft(view);
        // Closes the screen without saving, after the base class handles the click.
        finish();
    }

    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
        // Every field must be filled. The phone is then checked with PhoneUtils.isPhoneNumber before
        // anything is sent.
        if(TextUtils.isEmpty(et_name.getText().toString())||TextUtils.isEmpty(et_address.getText().toString())||TextUtils.isEmpty(tv_district.getText().toString())
                ||TextUtils.isEmpty(tv_city.getText().toString())||TextUtils.isEmpty(et_phone.getText())){
            AppUtil.showToast(this,"有选项未输入，请检查");
        }else{
            if(PhoneUtils.isPhoneNumber(et_phone.getText().toString())){
                // Sex is read only now, so the radio state at save time wins over what setData
                // checked.
                if(rdb_man.isChecked()){
                    sex="M";
                }else {
                    sex="F";
                }
                LogUtils.log("latlng","latlng",(lon+"  "+lat));
                // Example: a new address with rdb_man checked sends ("", name, phone, "M", "0",
                // communityId, address, "ADD"); an edit sends the loaded id, its areacode and
                // "UPDATE".
                if(TextUtils.isEmpty(id)){
                    ApiRequests.addressOperate(this,"",et_name.getText().toString(),et_phone.getText().toString(),sex,areacode,communityId,et_address.getText().toString(),"ADD");
                }else {
                    ApiRequests.addressOperate(this,id,et_name.getText().toString(),et_phone.getText().toString(),sex,areacode,communityId,et_address.getText().toString(),"UPDATE");
                }
            }else {
                AppUtil.showToast(this,"手机号码错误");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
