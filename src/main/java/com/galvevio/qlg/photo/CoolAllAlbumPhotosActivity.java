/*
 * Shows every image from every album in one grid and lets the user toggle photos into the app-wide
 * PhotoSelection.selectedItems, capped at AppUtil.maxPhotoCount. initViews loads folders through
 * AlbumHelper, flattens their image lists into photoItems, and binds them to an AlbumGridAdapter
 * that also receives the shared selection list. Toggles go through AlbumSelectListener, which
 * calls back into deselectItem and updateFinishButton. A receiver for the "data.broadcast.action"
 * broadcast, registered in onCreate and unregistered in onDestroy, redraws the grid when another
 * screen changes the selection. Each navigation control starts the next screen and then finishes
 * this one.
 */
package com.galvevio.qlg.photo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galvevio.cool.util.AppUtil;
import com.galvevio.qlg.R;
import com.galvevio.qlg.activity.AddMyGoodsActivity;
import com.galvevio.qlg.adapter.AlbumGridAdapter;
import com.galvevio.qlg.app.App;
import com.galvevio.qlg.photoutil.AlbumHelper;
import com.galvevio.qlg.photoutil.ImageFolder;
import com.galvevio.qlg.photoutil.ImageItem;
import com.galvevio.qlg.photoutil.PhotoSelection;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *         所有相册下的图片
 * 
 */
public class CoolAllAlbumPhotosActivity extends Activity implements View.OnClickListener {
    /**
     * Package-visible so AlbumRefreshReceiver and AlbumSelectListener can reach the adapter, the
     * item list and the label. All three are assigned in initViews.
     */
    AlbumGridAdapter photoAdapter;
    ArrayList<ImageItem> photoItems;
    TextView finishText;

    /**
     * Static fields, so they outlive this activity instance; each initViews call replaces both.
     */
    public static List<ImageFolder> albumFolders;
    public static Bitmap placeholderBitmap;

    private GridView photoGrid;
    private TextView bottomLeftText, topRightText;
    private TextView topLeftText, emptyView;
    private AlbumHelper albumManager;

    /**
     * Built by the field initializer so it already exists when onCreate registers it.
     */
    BroadcastReceiver refreshReceiver = new AlbumRefreshReceiver(this);

    /**
     * Removes item only if the shared selection contains it, refreshing the label, and returns
     * whether anything was removed. AlbumSelectListener uses the result to choose between a silent
     * deselect and the limit toast.
     */
    final boolean deselectItem(ImageItem item) {
        if (PhotoSelection.selectedItems.contains(item)) {
            PhotoSelection.selectedItems.remove(item);
            finishText.setText(getResources().getString(R.string.finish) + "(" + PhotoSelection.selectedItems.size() + "/"
                    + AppUtil.maxPhotoCount + ")");
            return true;
        }
        return false;
    }

    private void initViews() {
        placeholderBitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.plugin_camera_no_pictures);
        albumManager = AlbumHelper.getInstance();
        albumManager.init(getApplicationContext());
        albumFolders = albumManager.getFolderList(false);
        photoItems = new ArrayList<ImageItem>();
        // 汇总所有相册中的图片
        for (int i = 0; i < albumFolders.size(); i++) {
            // Folders are appended in list order, so a grid position is an offset into the joined
            // lists. With folders of 3 and 5 images, position 3 is the second folder's first
            // image.
            photoItems.addAll(albumFolders.get(i).imageList);
        }
        topLeftText = (TextView) findViewById(R.id.top_left);
        topRightText = (TextView) findViewById(R.id.top_right);
        bottomLeftText = (TextView) findViewById(R.id.bottom_left);
        photoGrid = (GridView) findViewById(R.id.id_gridview_all_album_photos);
        // The adapter gets the same selectedItems list object, so its check marks follow the
        // shared selection.
        photoAdapter = new AlbumGridAdapter(CoolAllAlbumPhotosActivity.this, photoItems,
                PhotoSelection.selectedItems);
        photoGrid.setAdapter(photoAdapter);
        emptyView = (TextView) findViewById(R.id.myText);
        // Shown by the GridView in place of the grid when photoItems is empty, for example when no
        // folder has images.
        photoGrid.setEmptyView(emptyView);
        finishText = (TextView) findViewById(R.id.bottom_right);
        finishText.setText(getResources().getString(R.string.finish) + "(" + PhotoSelection.selectedItems.size() + "/"
                + AppUtil.maxPhotoCount + ")");
        finishText.setOnClickListener(this);
        topRightText.setOnClickListener(this);
        topLeftText.setOnClickListener(this);
        bottomLeftText.setOnClickListener(this);
        photoAdapter.setOnItemCheckedListener(new AlbumSelectListener(this));

        // Sets the initial enabled state from whatever selection earlier screens left behind.
        updateFinishButton();

    }

    /**
     * Both branches write the same label, such as "<finish text>(2/9)" with a cap of 9. Only
     * clickability and colour differ, so with nothing selected the preview and finish controls
     * cannot be tapped.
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
        // Back to the folder list; the selection is kept.
        case R.id.top_left: {
            startActivity(new Intent(this, CoolAllImageFileActivity.class));
            finish();
            overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
        }
            break;
        // Cancels the picking: the selection and displayCount are reset before leaving for the
        // goods screen.
        case R.id.top_right: {
            PhotoSelection.selectedItems.clear();
            PhotoSelection.displayCount = 0;
            startActivity(new Intent(this, AddMyGoodsActivity.class));
            finish();
            overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
        }
            break;
        // The size check guards the preview even if the control is clicked while empty. The
        // gallery reads the "position" extra on Back to reopen this screen.
        case R.id.bottom_left:
            if (PhotoSelection.selectedItems.size() > 0) {
                Intent intent = new Intent(this, CoolSelectedPhotosGalleryActivity.class);
                // position: 1 所有相册图片 2 单个文件夹下图片
                intent.putExtra("position", "1");
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
            }
            break;
        // Keeps the selection and returns to the goods screen.
        case R.id.bottom_right:
            startActivity(new Intent(this, AddMyGoodsActivity.class));
            finish();
            overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_album_photos);
        App.getInstance().addActivity(this);
        // Registration here is paired with unregisterReceiver in onDestroy; unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        IntentFilter intentFilter = new IntentFilter("data.broadcast.action");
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
        // this screen has finished itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes to the folder list instead of whatever activity is below on the stack.
            startActivity(new Intent(this, CoolAllImageFileActivity.class));
            finish();
            overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
        }
        return false;
    }

    @Override
    protected void onRestart() {
        // Re-syncs the controls on return, because the gallery can delete photos from the shared
        // selection while this screen is stopped.
        updateFinishButton();
        super.onRestart();
    }
}
