/*
 * Search screen with a text box, a search button and a grid of popular search words. findViews
 * gives the grid HotSearchAdapter and HotSearchItemClickListener, asks for the hot word list, and
 * routes the keyboard action to SearchEditorActionListener. The button opens SearchResultActivity
 * with the typed text under "keywords". A reply with a non-empty word list replaces the grid data
 * through setHotDatas.
 */
package com.galvevio.qlg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cool.adapter.CommonBaseAdapter;
import com.galvevio.cool.view.CoolGridViewForScrollView;
import com.galvevio.qlg.R;
import com.galvevio.qlg.api.ApiRequests;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.vo.GetHotSearchWordListVO;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class SearchActivity extends YhrrBaseActivity implements View.OnClickListener {

    EditText et_search;
    private ImageView img_back;
    private ImageView img_search;
    private TextView tv_clear;
    private CoolGridViewForScrollView gridViewForHot;

    public void findViews() {
        showBox(true);
        et_search = fbc(R.id.id_et_search);
        img_back = fbc(R.id.top_left_btn);
        img_search = fbc(R.id.id_iv_search);
        img_back.setOnClickListener(this);
        img_search.setOnClickListener(this);
        tv_clear = fbc(R.id.id_tv_search_clear);
        gridViewForHot = fbc(R.id.id_grv_search_hot);
        // getHotDatas is still null here; setHotDatas hands the adapter the list once a reply
        // arrives.
        adapter_Hot = new HotSearchAdapter(SearchActivity.this, SearchActivity.this, getHotDatas, R.layout.item_search_grid);
        gridViewForHot.setAdapter(adapter_Hot);
        gridViewForHot.setOnItemClickListener(new HotSearchItemClickListener(SearchActivity.this));
        ApiRequests.getHotSearchWordList(this);
        et_search.setOnEditorActionListener(new SearchEditorActionListener(SearchActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_search);
        App.getInstance().addActivity(this);
        findViews();
    }

    /**
     * Null until the first non-empty hot word reply.
     */
    List<GetHotSearchWordListVO.BodyEntity.SearchWordListEntity> getHotDatas;
    CommonBaseAdapter<GetHotSearchWordListVO.BodyEntity.SearchWordListEntity> adapter_Hot;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_iv_search:
                // An empty box does nothing. TextUtils.isEmpty checks only the length, so text
                // made only of spaces still starts a search.
                if (!TextUtils.isEmpty(et_search.getText().toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("keywords", et_search.getText().toString());
                    startActivity(SearchResultActivity.class, bundle);
                }
                break;
            case R.id.top_left_btn:
                finish();
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(GetHotSearchWordListVO.BodyEntity entity) {
        // A null or empty word list leaves the current grid as it is.
        if (entity.getSearchWordList() != null && entity.getSearchWordList().size() > 0) {
            setHotDatas(entity.getSearchWordList());
        }
    }

    /**
     * The adapter takes this list itself, not a copy, and is then told to redraw.
     */
    public void setHotDatas(List<GetHotSearchWordListVO.BodyEntity.SearchWordListEntity> getHotDatas) {
        this.getHotDatas = getHotDatas;
        adapter_Hot.setDatas(this.getHotDatas);
        adapter_Hot.notifyDataSetChanged();
    }
}
