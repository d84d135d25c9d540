/*
 * Shows the photos of one folder, held in the static folderPhotos, and lets the user toggle them
 * into the shared PhotoSelection.selectedItems through FolderSelectListener. The title is the
 * "folderName" intent extra, shortened when long. A receiver on "data.broadcast.action" refreshes
 * the grid after other screens change the selection. Navigation works as on the all-albums screen,
 * except that preview passes "2" so the gallery returns here.
 */
package com.galvevio.qlg.photo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvevio.cool.util.AppUtil;
import com.galvevio.qlg.R;
import com.galvevio.qlg.activity.AddMyGoodsActivity;
import com.galvevio.qlg.adapter.AlbumGridAdapter;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.photoutil.ImageItem;
import com.galvevio.qlg.photoutil.PhotoSelection;

import java.util.ArrayList;

/**
 * 单个文件夹下的图片
 * 
 */
public class CoolOneFolderAllPhotoActivity extends Activity implements View.OnClickListener {
    private GridView photoGrid;
    private ProgressBar progressBar;
    private TextView topLeftText;
    /**
     * Package-visible so FolderSelectListener and FolderRefreshReceiver can update the label and
     * the adapter.
     */
    TextView finishText;
    private TextView bottomLeftText, topRightText;
    private TextView titleText;

    /**
     * This class only reads the list; the grid and FolderSelectListener index it by the same
     * position.
     */
    public static ArrayList<ImageItem> folderPhotos = new ArrayList<ImageItem>();
    AlbumGridAdapter photoAdapter;
    BroadcastReceiver refreshReceiver = new FolderRefreshReceiver(this);

    private void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.showallphoto_progressbar);
        // Hidden immediately, since initViews loads nothing asynchronously.
        progressBar.setVisibility(View.GONE);
        photoGrid = (GridView) findViewById(R.id.id_gridview_show_one_folder_photo);
        topRightText = (TextView) findViewById(R.id.top_right);
        topLeftText = (TextView) findViewById(R.id.top_left);
        bottomLeftText = (TextView) findViewById(R.id.bottom_left);
        finishText = (TextView) findViewById(R.id.bottom_right);
        titleText = (TextView) findViewById(R.id.top_title);
        Intent intent = getIntent();
        String fullName = intent.getStringExtra("folderName");
        String folderName = "";
        // 文件夹名过长时截断显示
        if (!TextUtils.isEmpty(fullName) && fullName.length() > 8) {
            // The guard means length is at least 9, so substring(0, 9) cannot go out of range.
            // "Screenshots" (11 characters) shows as "Screensho...", and a 9-character name such
            // as "Downloads" shows as "Downloads...".
            folderName = fullName.substring(0, 9) + "...";
        } else {
            // Short, empty and null names are shown unchanged.
            folderName = fullName;
        }
        titleText.setText(folderName);
        topRightText.setOnClickListener(this);
        topLeftText.setOnClickListener(this);
        bottomLeftText.setOnClickListener(this);
        finishText.setOnClickListener(this);
        photoAdapter = new AlbumGridAdapter(CoolOneFolderAllPhotoActivity.this,
                folderPhotos, PhotoSelection.selectedItems);
        photoGrid.setAdapter(photoAdapter);
        photoAdapter.setOnItemCheckedListener(new FolderSelectListener(this));
        updateFinishButton();

    }

    /**
     * Same rule as the all-albums screen: the label always shows count/cap, and both bottom
     * controls are enabled only when at least one photo is selected.
     */
    public void updateFinishButton() {
        if (PhotoSelection.selectedItems.size() > 0) {
            finishText.setText(getResources().getString(R.string.finish) + "(" + PhotoSelection.selectedItems.size() + "/"
                    + AppUtil.maxPhotoCount + ")");
            bottomLeftText.setClickable(true);
            finishText.setClickable(true);
            finishText.setTextColor(getResources().getColor(R.color.common_blue));
            bottomLeftText.setTextColor(getResources().getColor(R.color.common_blue));
        } else {
            finishText.setText(getResources().getString(R.string.finish) + "(" + PhotoSelection.selectedItems.size() + "/"
                    + AppUtil.maxPhotoCount + ")");
            bottomLeftText.setClickable(false);
            finishText.setClickable(false);
            finishText.setTextColor(getResources().getColor(R.color.home_list_text_color));
            bottomLeftText.setTextColor(getResources().getColor(R.color.home_list_text_color));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.top_left: {
            startActivity(new Intent(this, CoolAllImageFileActivity.class));
            finish();
            overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
        }
            break;
        case R.id.bottom_left:
            if (PhotoSelection.selectedItems.size() > 0) {
                Intent intent = new Intent(this, CoolSelectedPhotosGalleryActivity.class);
                // position: 1 所有相册图片 2 单个文件夹下图片
                intent.putExtra("position", "2");
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
            }
            break;
        case R.id.top_right: {
            // Cancel discards every selected photo, not just this folder's photos.
            PhotoSelection.selectedItems.clear();
            PhotoSelection.displayCount = 0;
            startActivity(new Intent(this, AddMyGoodsActivity.class));
            finish();
            overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
        }
            break;
        case R.id.bottom_right: {
            // Made unclickable first, so a second tap before this screen closes cannot start
            // another AddMyGoodsActivity.
            finishText.setClickable(false);
            startActivity(new Intent(this, AddMyGoodsActivity.class));
            finish();
            overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
        }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_one_folder_all_photo);
        App.getInstance().addActivity(this);
        IntentFilter intentFilter = new IntentFilter("data.broadcast.action");
        // Must stay paired with the unregister call in onDestroy.
        registerReceiver(refreshReceiver, intentFilter);
        initViews();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false passes the key on to default handling after
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes to the folder list, not to the previous activity on the stack.
            startActivity(new Intent(this, CoolAllImageFileActivity.class));
            finish();
            overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
        }
        return false;
    }

    @Override
    protected void onRestart() {
        // Re-syncs the controls after the gallery may have removed photos.
        updateFinishButton();
        super.onRestart();
    }

}
