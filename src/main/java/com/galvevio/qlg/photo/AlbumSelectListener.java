/*
 * Handles a photo toggle in the all-albums grid. It adds or removes that photo in the shared
 * PhotoSelection.selectedItems, rewrites the activity's finish label, then has the activity
 * recompute the button state. The cap AppUtil.maxPhotoCount is checked before the toggle's new
 * state is looked at.
 */
package com.galvevio.qlg.photo;

import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import com.galvevio.cool.util.AppUtil;
import com.galvevio.qlg.R;
import com.galvevio.qlg.adapter.OnItemCheckedListener;
import com.galvevio.qlg.photoutil.PhotoSelection;

class AlbumSelectListener implements OnItemCheckedListener {
    final CoolAllAlbumPhotosActivity activity;

    AlbumSelectListener(CoolAllAlbumPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(ToggleButton toggleButton, int position, boolean isChecked,
            Button chooseBt) {
        // At or above the cap, every toggle is forced off, whichever way it went. With a cap of 9
        // and 9 selected, tapping a selected photo removes it through deselectItem (count becomes
        // 8, no toast). Tapping an unselected photo finds nothing to remove, so the limit toast
        // shows.
        if (PhotoSelection.selectedItems.size() >= AppUtil.maxPhotoCount) {
            toggleButton.setChecked(false);
            chooseBt.setVisibility(View.GONE);
            if (!activity.deselectItem(activity.photoItems.get(position))) {
                AppUtil.showToast(activity, activity.getResources().getString(
                        R.string.only_choose_num));
            }
        } else {
            if (isChecked) {
                chooseBt.setVisibility(View.VISIBLE);
                // position indexes activity.photoItems, the flattened list that the grid shows.
                PhotoSelection.selectedItems.add(activity.photoItems.get(position));
                activity.finishText.setText(activity.getResources().getString(
                        R.string.finish)
                        + "("
                        + PhotoSelection.selectedItems.size()
                        + "/"
                        + AppUtil.maxPhotoCount + ")");
            } else {
                PhotoSelection.selectedItems.remove(activity.photoItems.get(position));
                chooseBt.setVisibility(View.GONE);
                activity.finishText.setText(activity.getResources().getString(
                        R.string.finish)
                        + "("
                        + PhotoSelection.selectedItems.size()
                        + "/"
                        + AppUtil.maxPhotoCount + ")");
            }
            // Runs after either branch so clickability and colour follow the new count, for
            // example turning grey when the last photo is unchecked.
            activity.updateFinishButton();
        }
    }
}
