/*
 * Runs the publish-goods form: the user enters title, price, summary, address and type, adds up to
 * three photos, and a SubmitGoodsTask sends the listing. Photos live in the static
 * PhotoSelection.selectedItems list, which the grid adapter, the camera result in onActivityResult
 * and the redraw in onResume all share. The address comes back from SelectLocationActivity as a
 * LocationEvent that fills address, city and coordinates. EventBus delivers the type list and the
 * submit result. When the result head code is "0", the screen opens MySendedGoodsActivity and
 * finishes.
 */
package com.galvevio.qlg.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.utils.StorageUtils;
import com.galvevio.cool.adapter.BaseRecyclerAdapter;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.qlg.R;
import com.galvevio.qlg.adapter.GoodsPhotoAdapter;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.api.ImageFileUtils;
import com.galvevio.qlg.api.TimestampUtils;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.event.LocationEvent;
import com.galvevio.qlg.photoutil.ImageItem;
import com.galvevio.qlg.photoutil.PhotoSelection;
import com.galvevio.qlg.vo.GetAddGoods2VO;
import com.galvevio.qlg.vo.GetTypeListVO;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.List;

public class AddMyGoodsActivity extends CoolBaseActivity implements View.OnClickListener {

	private LinearLayout linear;
	private GridView noScrollgridview;
	private GoodsPhotoAdapter adapter;
	TextView tv_confirm,tv_type;
	PopupWindow pop = null;
	private String title;
	private EditText et_summary, et_title, et_price;
	/**
	 * Set by getList just before each submit, in the same order as selectedItems.
	 */
	File file1, file2, file3;
	/**
	 * Stored by takePhoto and read again in onActivityResult to rebuild the capture path, so both
	 * must use the same folder and name.
	 */
	private String picName;
	private static final int TAKE_PICTURE = 1;
	public static Bitmap bimap;
	/**
	 * Both start at 0 until a LocationEvent arrives, so a listing sent before that carries "0.0"
	 * for each.
	 */
	private double lon=0,lat;

	/**
	 * Overwritten in onCreate with the "type" intent extra and passed to the submit task as the
	 * goods type.
	 */
	String type = "";
	private TextView tv_address;
	/**
	 * Filled from LocationEvent.getAddress() and sent as the last task argument.
	 */
	private String city="";

	public void findViews() {

		setmTopTitle("我要发布");
		setmTopRightVisible(View.VISIBLE);
		setmTopRight("已发布");
		bimap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_addpic_unfocused);

		linear = fbc(R.id.id_linear_add_goods);
		noScrollgridview = fbc(R.id.noScrollgridview);
		et_summary = fbc(R.id.id_edit_add_goods_summary);
		et_title = fbc(R.id.id_edit_add_goods_title);
		et_price = fbc(R.id.id_edit_add_goods_price);
		tv_address = fbc(R.id.id_edit_add_goods_address);
		tv_confirm = fbc(R.id.id_tv_add_goods_confirm);
		tv_type = fbc(R.id.id_edit_add_goods_type);
		// Shows the "title" extra, which onCreate reads before calling this method; submit refuses
		// to run while this field is empty.
		tv_type.setText(title);

		// 防止有黑色背景进入效果
		noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new GoodsPhotoAdapter(this);
		noScrollgridview.setAdapter(adapter);
		noScrollgridview.setOnItemClickListener(new PhotoGridItemClickListener(this));

		tv_confirm.setOnClickListener(this);
		tv_address.setOnClickListener(this);
	}

	/**
	 * Maps the first one to three selected images to file1..file3 by index. The three are cleared
	 * first, so a photo removed since an earlier call is not uploaded; with zero or more than three
	 * images none is assigned.
	 */
	public void getList() {
		file1 = null;
		file2 = null;
		file3 = null;
		if (PhotoSelection.selectedItems.size() > 0) {
			if (PhotoSelection.selectedItems.size() == 1) {
				file1 = new File(PhotoSelection.selectedItems.get(0).getImagePath());
			} else if (PhotoSelection.selectedItems.size() == 2) {
				file1 = new File(PhotoSelection.selectedItems.get(0).getImagePath());
				file2 = new File(PhotoSelection.selectedItems.get(1).getImagePath());
			} else if (PhotoSelection.selectedItems.size() == 3) {
				file1 = new File(PhotoSelection.selectedItems.get(0).getImagePath());
				file2 = new File(PhotoSelection.selectedItems.get(1).getImagePath());
				file3 = new File(PhotoSelection.selectedItems.get(2).getImagePath());
			}
		}
	}

	private LinearLayoutManager linearLayoutManager2;
	private RecyclerView recyclerView2;
	private BaseRecyclerAdapter<GetTypeListVO.BodyEntity.TypeListEntity> mAdapter2;
	/**
	 * Null until the type-list event arrives, so the type popup's adapter starts with no rows.
	 */
	List<GetTypeListVO.BodyEntity.TypeListEntity> mDatas2;
	/**
	 * Builds a full-screen photo-source popup with camera, album and cancel buttons, anchored to
	 * the bottom of the form; it reassigns pop, which initPopForType also uses.
	 */
	public void initPop() {
		View view = getLayoutInflater().inflate(R.layout.popitem_photos, null);
		LinearLayout parent = (LinearLayout) view.findViewById(R.id.parent);
		Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
		Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
		Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
		parent.setOnClickListener(new AddMyGoodsPopDismissListener(this));
		bt1.setOnClickListener(new TakePhotoClickListener(this));
		bt2.setOnClickListener(new OpenAlbumClickListener(this));
		bt3.setOnClickListener(new DismissPopClickListener2(this));
		pop = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		pop.setFocusable(true);
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.showAtLocation(linear, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * The adapter must exist before getTypeList is called, because the list result event writes
	 * straight into mAdapter2.
	 */
	public void initPopForType() {
		View view = getLayoutInflater().inflate(R.layout.pop_item_goods_type, null);
		LinearLayout parent = fvbc(view,R.id.parent);
		recyclerView2 = fvbc(view,R.id.id_rcv_pop_all_goods);
		linearLayoutManager2 = new LinearLayoutManager(this);
		recyclerView2.setLayoutManager(linearLayoutManager2);
		mAdapter2 = new GoodsTypeAdapter2(this, mDatas2, this, R.layout.item_all_goods_type);
		recyclerView2.setAdapter(mAdapter2);
		// The answer arrives as a GetTypeListVO.BodyEntity event, which fills the list shown in
		// this popup.
		ApiRequests.getTypeList(this);

		mAdapter2.setOnItemClickListener(new GoodsTypeSelectListener(this));
		parent.setOnClickListener(new CancelPopClickListener2(this));

		pop = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		pop.setFocusable(true);
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.showAtLocation(linear, Gravity.CENTER, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case TAKE_PICTURE:
			if (PhotoSelection.selectedItems.size() < 6 && resultCode == RESULT_OK) {
				// Rebuilds the same path takePhoto passed to the camera, for example the cache dir
				// + "pictures/" + "<timestamp>.jpg".
				String files = StorageUtils.getCacheDirectory(this) + "pictures/" + picName;
				File file = new File(files);
				if (file != null && file.exists()) {
					ImageFileUtils.saveImage(file, files, null);
				}
				ImageItem item = new ImageItem();
				item.setImagePath(files);
				PhotoSelection.selectedItems.add(item);
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_tv_add_goods_confirm:

			// Refreshes the photo files first, so photos removed since the last attempt are not
			// sent.
			getList();
			// All five text fields must be non-empty; photos are optional.
			if (!TextUtils.isEmpty(et_summary.getText()) 
					&&!TextUtils.isEmpty(et_title.getText()) 
					&&!TextUtils.isEmpty(et_price.getText())
					&&!TextUtils.isEmpty(tv_address.getText())
					&&!TextUtils.isEmpty(tv_type.getText())) {

				AppUtil.showLoading("loading...", this);
				// The task takes its arguments in this order: title, price, type, summary, lat,
				// lon, address, city; the doubles become text such as "31.2".
				new SubmitGoodsTask(this).execute(et_title.getText().toString(), et_price.getText().toString(), type,
						et_summary.getText().toString(), lat + "", lon + "", tv_address.getText().toString(),city);

				// Blocks a second tap from starting another upload while this one is in flight.
				tv_confirm.setClickable(false);
			} else {
				AppUtil.showToast(this, "有内容未输入");
			}
			break;

		case R.id.id_edit_add_goods_address:
			startActivity(SelectLocationActivity.class);
			break;

		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_add_my_goods);
		// Lets disk or network calls on the main thread run without StrictMode flagging them.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		App.getInstance().addActivity(this);
		// The extras are read before findViews, which puts title into tv_type.
		title = getIntent().getStringExtra("title");
		type = getIntent().getStringExtra("type");
		findViews();
	}

	@Override
	protected void onResume() {
		// displayCount trails selectedItems.size() by at most one step per resume, e.g. 2 with
		// three images becomes 3.
		if (PhotoSelection.displayCount == PhotoSelection.selectedItems.size()) {
			adapter.notifyDataSetChanged();
		} else {
			PhotoSelection.displayCount++;
			adapter.notifyDataSetChanged();
		}
		super.onResume();
	}

	/**
	 * Only starts the camera if external storage is mounted; each shot gets a fresh timestamp name
	 * in the cache "pictures/" folder, which is created if it is missing.
	 */
	public void takePhoto() {
		String status = Environment.getExternalStorageState();

		if (status.equals(Environment.MEDIA_MOUNTED)) {
			picName = TimestampUtils.currentTimestamp() + ".jpg";
			File dirs = new File(StorageUtils.getCacheDirectory(this) + "pictures/");
			if (!dirs.exists())
				dirs.mkdirs();

			Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			Uri uri = Uri.fromFile(new File(dirs, picName));
			intent.putExtra("orientation", 0);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			startActivityForResult(intent, TAKE_PICTURE);
			overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
		} else {
			AppUtil.showToast(this, "存储卡不可用");
		}
	}

	@Override
	protected void onClickLeft(View btn) {
		finish();
		// selectedItems is static shared state, cleared here and in onDestroy so the next form
		// starts empty.
		PhotoSelection.selectedItems.clear();
		super.onClickLeft(btn);
	}
	
	@Override
	protected void onClickRight(View btn) {
		// Opens the list of goods this user has already published.
		startActivity(MySendedGoodsActivity.class);
		super.onClickRight(btn);
	}
	
	@Override
	protected void onDestroy() {
		PhotoSelection.selectedItems.clear();
		super.onDestroy();
	}
	
	@Subscribe
	public void onEventMainThread(GetTypeListVO.BodyEntity event) {
		if(event.getTypeList()!=null&&event.getTypeList().size()>0){
			mDatas2 = event.getTypeList();
			mAdapter2.setData(mDatas2);
			mAdapter2.refresh();
		}else{
			AppUtil.showToast(this, "无数据");
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetAddGoods2VO event) {
    	if(event.getHead().getCode().equalsIgnoreCase("0")){
    		AppUtil.hideLoading();
    		startActivity(MySendedGoodsActivity.class);
    		finish();
    	}else{
    		AppUtil.showToast(this, event.getHead().getDescription());
    	}
    }
	
	@Subscribe
    public void onEventMainThread(LocationEvent event) {
		tv_address.setText(event.getName());
		city = event.getAddress();
		lat = event.getLatLng().latitude;
		lon = event.getLatLng().longitude;
	}
}
