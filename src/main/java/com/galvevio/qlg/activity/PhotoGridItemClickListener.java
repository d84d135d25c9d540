package com.galvevio.qlg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galvevio.qlg.R;
import com.galvevio.qlg.photo.CoolSelectedPhotosGalleryActivity;
import com.galvevio.qlg.photoutil.PhotoSelection;

class PhotoGridItemClickListener implements AdapterView.OnItemClickListener {
    final AddMyGoodsActivity activity;

    PhotoGridItemClickListener(AddMyGoodsActivity activity) {
        this.activity = activity;
    }

    /**
     * Any position below selectedItems.size() opens the gallery. The index goes in "ID", and
     * "position" is the fixed string "3".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the cell after the selected photos opens the add-photo popup
        if (position == PhotoSelection.selectedItems.size()) {
            activity.initPop();
            return;
        }
        Intent intent = new Intent(activity, CoolSelectedPhotosGalleryActivity.class);
        intent.putExtra("position", "3");
        intent.putExtra("ID", position);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
    }
}
