/*
 * Handles a photo toggle in the single-folder grid by adding or removing the photo from
 * CoolOneFolderAllPhotoActivity.folderPhotos in the shared selection. It then rewrites the
 * activity's finish label and lets the activity recompute button state.
 */
package com.galvevio.qlg.photo;

import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import com.galvevio.cool.util.AppUtil;
import com.galvevio.qlg.R;
import com.galvevio.qlg.adapter.OnItemCheckedListener;
import com.galvevio.qlg.photoutil.PhotoSelection;

class FolderSelectListener implements OnItemCheckedListener {
    final CoolOneFolderAllPhotoActivity activity;

    FolderSelectListener(CoolOneFolderAllPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(ToggleButton toggleButton, int position, boolean isChecked,
            Button chooseBt) {
        // Unlike the all-albums listener, the cap blocks only new checks. With a cap of 9 and 9
        // selected, checking a photo is undone with a toast, while unchecking falls through to
        // normal removal, leaving 8.
        if ((PhotoSelection.selectedItems.size()) >= AppUtil.maxPhotoCount && isChecked) {
            chooseBt.setVisibility(View.GONE);
            toggleButton.setChecked(false);
            AppUtil.showToast(activity, activity.getResources().getString(
                    R.string.only_choose_num));
        } else {
            if (isChecked) {
                chooseBt.setVisibility(View.VISIBLE);
                // position indexes the static folderPhotos list that the grid adapter was given.
                PhotoSelection.selectedItems.add(CoolOneFolderAllPhotoActivity.folderPhotos.get(position));
                activity.finishText.setText(activity.getResources().getString(
                        R.string.finish)
                        + "("
                        + PhotoSelection.selectedItems.size()
                        + "/"
                        + AppUtil.maxPhotoCount + ")");
            } else {
                chooseBt.setVisibility(View.GONE);
                PhotoSelection.selectedItems.remove(CoolOneFolderAllPhotoActivity.folderPhotos.get(position));
                activity.finishText.setText(activity.getResources().getString(
                        R.string.finish)
                        + "("
                        + PhotoSelection.selectedItems.size()
                        + "/"
                        + AppUtil.maxPhotoCount + ")");
            }
            // Runs after either branch so clickability and colour follow the new count.
            activity.updateFinishButton();
        }
    }
}
