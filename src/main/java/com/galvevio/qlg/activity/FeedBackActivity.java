/*
 * Collects user feedback: a grid of six category entries and a text box, sent by the top-right
 * button. ApiRequests.getSubmitComment sends the category index and the text. A
 * GetSubmitCommentVO.HeadEntity event with code "0" shows thanks and closes the screen; any other
 * code shows nothing.
 */
package com.galvevio.qlg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galvevio.cool.adapter.CommonBaseAdapter;
import com.galvevio.cool.util.AppUtil;
import com.galvevio.cool.view.CoolBaseActivity;
import com.galvevio.cool.view.CoolGridViewForScrollView;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.vo.GetSubmitCommentVO;
import com.galvevio.qlg.vo.TitleVO;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends CoolBaseActivity {

	CommonBaseAdapter<TitleVO> adapter_Hot;
	private List<TitleVO> getHotDatas;
	private EditText et_content;
	private CoolGridViewForScrollView gridViewForHot;
	/**
	 * Only the length is used here: setHotDatas creates one empty TitleVO per title.
	 */
	String[] titles = { 
			"商品问题", "优惠券", "促销活动",
			"配送服务", "软件功能","其他问题" };
	/**
	 * The category index sent with the feedback, starting at 0 (the first title); for example 3 is
	 * sent as "3".
	 */
	int selectPosition = 0;

	public void findViews() {
		setmTopTitle("意见反馈");
		setmTopRight("提交");
		setmTopRightVisible(1);
		et_content = fbc(R.id.id_edit_feedback);
		gridViewForHot = fbc(R.id.id_grid_feedback);
		// getHotDatas is still null here; setHotDatas fills the adapter a few lines below.
		adapter_Hot = new FeedBackTitleAdapter(this, this, getHotDatas, R.layout.item_feedback_grid);
		gridViewForHot.setAdapter(adapter_Hot);
		gridViewForHot.setOnItemClickListener(new TitleItemClickListener(this));
		et_content.setOnFocusChangeListener(new HintToggleFocusListener(this)); 
		// Must run after adapter_Hot is assigned, because setHotDatas writes into it.
		setHotDatas();
	}

	public void setHotDatas() {
		getHotDatas = new ArrayList<TitleVO>();
		for (int i = 0; i < titles.length; i++) {
			TitleVO ent = new TitleVO();
			getHotDatas.add(ent);
		}
		 adapter_Hot.setData(getHotDatas);
		 adapter_Hot.notifyDataSetChanged();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.getInstance().addActivity(this);
		setContentLayout(R.layout.activity_feed_back);
		findViews();
	}
	
	@Subscribe
    public void onEventMainThread(GetSubmitCommentVO.HeadEntity event) {
		if(event.getCode().equalsIgnoreCase("0")){
			AppUtil.showToast(this, "感谢您的反馈");
			finish();
		}
	}
	
	@Override
	protected void onClickLeft(View btn) {
		finish();
		super.onClickLeft(btn);
	}
	
	@Override
	protected void onClickRight(View btn) {
		super.onClickRight(btn);
		// Only a fully empty box is rejected; text made only of spaces is still sent.
		if(TextUtils.isEmpty(et_content.getText().toString())){
			AppUtil.showToast(this, "您需要输入内容哦");
		}else{
			ApiRequests.getSubmitComment(this, selectPosition+"", et_content.getText().toString());
		}
	}
}
