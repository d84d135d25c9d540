/*
 * Pages through the currently selected photos full-screen and lets the user delete the shown one
 * from PhotoSelection.selectedItems. initViews builds one zoomable PhotoView per selected item in
 * selection order, so page index equals selection index. currentIndex, kept by the page listener,
 * tells the delete handler which entry to remove from both lists. Back reopens the screen given by
 * the "position" extra, and finish goes to AddMyGoodsActivity.
 */
package com.galvevio.qlg.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.galvevio.cool.util.AppUtil;
import com.galvevio.qlg.R;
import com.galvevio.qlg.activity.AddMyGoodsActivity;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.photoutil.PhotoSelection;
import com.galvevio.qlg.zoom.PhotoView;
import com.galvevio.qlg.zoom.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *         所有选中的图片展示类
 * 
 */
public class CoolSelectedPhotosGalleryActivity extends Activity implements
        View.OnClickListener {
    /**
     * Updated only by onPageSelected, so it stays 0 until the user swipes, even when startPosition
     * is not 0.
     */
    int currentIndex = 0;
    private TextView topLeftText, finishText, deleteText, bottomLeftText;
    private ViewPagerFixed pager;
    private PhotoPagerAdapter pagerAdapter;
    /**
     * Created lazily by addPageView; it stays null when the selection is empty.
     */
    private ArrayList<View> pageViews = null;

    public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    public List<String> selectedPaths = new ArrayList<String>();
    public List<String> selectedIds = new ArrayList<String>();

    /**
     * Page to open first, taken from the "ID" extra, default 0.
     */
    private int startPosition = 0;

    // 1 所有相册图片 2 单个文件夹下图片 3 AddMyGoodsActivity
    private int sourceType;

    private OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
        public void onPageSelected(int position) {
            currentIndex = position;
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * The view fills the pager on a black background; pages keep the order in which this method is
     * called.
     */
    private void addPageView(Bitmap bitmap) {
        if (pageViews == null) {
            pageViews = new ArrayList<View>();
        }
        PhotoView view = new PhotoView(this);
        view.setBackgroundColor(Color.BLACK);
        view.setImageBitmap(bitmap);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        pageViews.add(view);
    }

    public void initViews() {
        topLeftText = (TextView) findViewById(R.id.top_left);
        finishText = (TextView) findViewById(R.id.bottom_right);
        deleteText = (TextView) findViewById(R.id.top_right);
        bottomLeftText = (TextView) findViewById(R.id.bottom_left);
        bottomLeftText.setVisibility(View.INVISIBLE);
        deleteText.setText("删除");
        topLeftText.setVisibility(View.INVISIBLE);
        finishText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        pager = (ViewPagerFixed) findViewById(R.id.id_gallery_selected_photos);
        pager.setOnPageChangeListener(pageChangeListener);
        // Pages follow the selection order, which keeps delete-by-index aligned across both lists.
        for (int i = 0; i < PhotoSelection.selectedItems.size(); i++) {
            addPageView(PhotoSelection.selectedItems.get(i).getBitmap());
        }
        pagerAdapter = new PhotoPagerAdapter(this, pageViews);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(startPosition);
        updateFinishButton();
    }

    /**
     * Unlike the grid screens, the label is rewritten only when photos remain; the delete handler
     * writes it itself.
     */
    public void updateFinishButton() {
        if (PhotoSelection.selectedItems.size() > 0) {
            finishText.setText(getResources().getString(R.string.finish)
                    + "(" + PhotoSelection.selectedItems.size() + "/" + AppUtil.maxPhotoCount + ")");
            finishText.setClickable(true);
            finishText
                    .setTextColor(getResources().getColor(R.color.common_blue));
        } else {
            finishText.setClickable(false);
            finishText.setTextColor(getResources().getColor(
                    R.color.home_list_text_color));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.bottom_right:
            startActivity(new Intent(this, AddMyGoodsActivity.class));
            finish();
            overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
            break;
        case R.id.top_right:
            // Deleting the last photo empties the selection, broadcasts so the grid screens
            // redraw, and closes without opening another screen.
            if (pageViews.size() == 1) {
                PhotoSelection.selectedItems.clear();
                PhotoSelection.displayCount = 0;
                finishText.setText(getResources().getString(R.string.finish)
                        + "(" + PhotoSelection.selectedItems.size() + "/" + AppUtil.maxPhotoCount + ")");
                sendBroadcast(new Intent("data.broadcast.action"));
                finish();
            } else {
                // Removal by int index. On page 1 of [a, b, c], the selection becomes [a, c] and
                // the pages become [A, C].
                PhotoSelection.selectedItems.remove(currentIndex);
                PhotoSelection.displayCount--;
                // Old views are detached, the adapter's cached count is refreshed through
                // setViews, and notifyDataSetChanged rebuilds every page because getItemPosition
                // returns POSITION_NONE.
                pager.removeAllViews();
                pageViews.remove(currentIndex);
                pagerAdapter.setViews(pageViews);
                finishText.setText(getResources().getString(R.string.finish)
                        + "(" + PhotoSelection.selectedItems.size() + "/" + AppUtil.maxPhotoCount + ")");
                pagerAdapter.notifyDataSetChanged();
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_photos_gallery);
        App.getInstance().addActivity(this);
        startPosition = getIntent().getIntExtra("ID", 0);
        // The launching intent must carry "position" as a numeric string; a missing or non-numeric
        // value makes parseInt throw.
        sourceType = Integer.parseInt(getIntent().getStringExtra("position"));
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Values 1 and 2 reopen the grid the user came from, and 3 opens the goods screen. Any
            // other value leaves Back doing nothing.
            if (sourceType == 1) {
                startActivity(new Intent(this, CoolAllAlbumPhotosActivity.class));
                finish();
                overridePendingTransition(R.anim.bg_alpha_in,
                        R.anim.bg_alpha_out);
            } else if (sourceType == 2) {
                startActivity(new Intent(this,
                        CoolOneFolderAllPhotoActivity.class));
                finish();
                overridePendingTransition(R.anim.bg_alpha_in,
                        R.anim.bg_alpha_out);
            } else if (sourceType == 3) {
                startActivity(new Intent(this, AddMyGoodsActivity.class));
                finish();
                overridePendingTransition(R.anim.bg_alpha_in,
                        R.anim.bg_alpha_out);
            }
        }
        // True for every key code, so no key reaches default handling while this screen is shown.
        return true;
    }

}
