/*
 * Draws album cells from the static CoolAllAlbumPhotosActivity.albumFolders list and builds each
 * cell anew in getView. A tap copies that album's pictures into the static
 * CoolOneFolderAllPhotoActivity.folderPhotos list, then starts that screen with the album name as
 * the "folderName" extra. It then finishes the current screen, so the album list is not left below
 * it.
 */
package com.galvevio.qlg.adapter;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvevio.cool.util.ImageLoader;
import com.galvevio.qlg.R;
import com.galvevio.qlg.photo.CoolAllAlbumPhotosActivity;
import com.galvevio.qlg.photo.CoolAllImageFileActivity;
import com.galvevio.qlg.photo.CoolOneFolderAllPhotoActivity;
import com.galvevio.qlg.photoutil.ImageFolder;

/**
 * Album list of CoolAllImageFileActivity, read from CoolAllAlbumPhotosActivity.albumFolders. Each
 * cell shows the album's first picture, its name and picture count; a tap opens the album in
 * CoolOneFolderAllPhotoActivity.
 */
public class ImageFolderAdapter extends BaseAdapter {

    private CoolAllImageFileActivity activity;

    public ImageFolderAdapter(CoolAllImageFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null album list counts as an empty grid.
        return CoolAllAlbumPhotosActivity.albumFolders == null ? 0 : CoolAllAlbumPhotosActivity.albumFolders.size();
    }

    @Override
    public Object getItem(int position) {
        return CoolAllAlbumPhotosActivity.albumFolders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // folder is final so the click listener captures this cell's album and not a later
        // position's.
        final ImageFolder folder = CoolAllAlbumPhotosActivity.albumFolders.get(position);
        // The cover is 100 dp square: 300 px at density 3.0.
        int size = (int) (100 * activity.getResources().getDisplayMetrics().density);

        LinearLayout cell = new LinearLayout(activity);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView cover = new ImageView(activity);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The placeholder remains for an album with no pictures, since only a non-empty album gets
        // a load request.
        cover.setImageBitmap(CoolAllAlbumPhotosActivity.placeholderBitmap);
        if (folder.imageList.size() > 0) {
            ImageLoader.displayImage("file://" + folder.imageList.get(0).getImagePath(), cover);
        }
        cell.addView(cover, new LinearLayout.LayoutParams(size, size));

        TextView name = new TextView(activity);
        name.setSingleLine(true);
        // Example: an album named Camera holding 12 pictures shows Camera(12).
        name.setText(folder.folderName + "(" + folder.imageList.size() + ")");
        cell.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The folder screen and FolderSelectListener index this shared list by grid position.
                CoolOneFolderAllPhotoActivity.folderPhotos.clear();
                // Clearing first makes the list hold only this album, not pictures left by an
                // earlier tap.
                CoolOneFolderAllPhotoActivity.folderPhotos.addAll(folder.imageList);
                Intent intent = new Intent(activity, CoolOneFolderAllPhotoActivity.class);
                intent.putExtra("folderName", folder.folderName);
                activity.startActivity(intent);
                // The album list closes right after the next screen starts, so Back from that
                // screen does not return here.
                activity.finish();
                // overridePendingTransition comes right after startActivity and finish, so the
                // fade animations replace the default transition.
                activity.overridePendingTransition(R.anim.bg_alpha_in, R.anim.bg_alpha_out);
            }
        });
        return cell;
    }
}
