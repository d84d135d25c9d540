/*
 * Shows the album folders in a grid through ImageFolderAdapter. The top-right control uses
 * ClearAndAddClickListener to drop the selection and open AddMyGoodsActivity. Back opens that same
 * screen but keeps the selection, and the top-left control is hidden.
 */
package com.galvevio.qlg.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galvevio.qlg.R;
import com.galvevio.qlg.activity.AddMyGoodsActivity;
import com.galvevio.qlg.adapter.ImageFolderAdapter;
import com.galvevio.qlg.app.App;

/**
 * 
 *         所有的相册列表文件夹
 * 
 */
public class CoolAllImageFileActivity extends Activity {
    private GridView fileGrid;
    private TextView topLeftText, topRightText, titleText;
    private ImageFolderAdapter imageFileAdapter;

    public void initViews() {
        topRightText = (TextView) findViewById(R.id.top_right);
        topLeftText = (TextView) findViewById(R.id.top_left);
        titleText = (TextView) findViewById(R.id.top_title);
        titleText.setText(getResources().getString(R.string.photo));
        // INVISIBLE rather than GONE, so the control still takes up its space in the title bar.
        topLeftText.setVisibility(View.INVISIBLE);
        topRightText.setOnClickListener(new ClearAndAddClickListener(this));
        fileGrid = (GridView) findViewById(R.id.fileGridView);
        // The adapter receives only this activity, so any folder data it shows comes from inside
        // the adapter, not from here.
        imageFileAdapter = new ImageFolderAdapter(CoolAllImageFileActivity.this);
        fileGrid.setAdapter(imageFileAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_image_file);
        App.getInstance().addActivity(this);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns to AddMyGoodsActivity with the selection kept.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A new AddMyGoodsActivity is started explicitly rather than relying on the back
            // stack.
            startActivity(new Intent(CoolAllImageFileActivity.this,
                    AddMyGoodsActivity.class));
            finish();
            overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
            // Returning true consumes Back, so the default handling does not also run.
            return true;
        }
        // Other keys, such as volume, keep their usual handling.
        return super.onKeyDown(keyCode, event);
    }
}
