/*
 * Seeds the media store with four JPEG files and walks the photo picker: the all-photos grid, the
 * preview of the chosen pictures, the album list and one album's grid. The chosen pictures live in
 * the static PhotoSelection list, which every screen reads and changes, so it is cleared before
 * each test and a pick made on one screen is seen on the next. Each screen is built from the
 * intent the previous one started, and devicePhotos must run before the first screen so the album
 * helper has read the new files. The picker refuses a pick beyond three.
 */
package com.galvevio.qlg.photo;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.galvevio.qlg.R;
import com.galvevio.qlg.ShopTestBase;
import com.galvevio.qlg.activity.AddMyGoodsActivity;
import com.galvevio.qlg.photoutil.AlbumHelper;
import com.galvevio.qlg.photoutil.ImageItem;
import com.galvevio.qlg.photoutil.PhotoSelection;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;

public class AlbumTest extends ShopTestBase {

    /**
     * The device's pictures, as a camera app leaves them: four small JPEG files, a.jpg to c.jpg in DCIM and d.jpg in
     * Pictures, each listed in the media store and written where it says. Returns their files.
     */
    public static List<File> devicePhotos() throws IOException {
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        List<File> files = new ArrayList<>();
        for (String name : new String[]{"DCIM/a.jpg", "DCIM/b.jpg", "DCIM/c.jpg", "Pictures/d.jpg"}) {
            ContentValues row = new ContentValues();
            // For "DCIM/a.jpg" the relative path is "DCIM/" and the display name "a.jpg".
            row.put(MediaStore.Images.Media.RELATIVE_PATH, name.substring(0, name.indexOf('/') + 1));
            row.put(MediaStore.Images.Media.DISPLAY_NAME, name.substring(name.indexOf('/') + 1));
            row.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
            File file;
            // The media store assigns the file path; it is read back through the DATA column so
            // the picture is written where the row points.
            try (Cursor c = media.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                c.moveToFirst();
                file = new File(c.getString(0));
            }
            BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
            // Masking the name's hash to its low 24 bits gives an RGB value, so each file's first
            // pixel is coloured from its name.
            image.setRGB(0, 0, name.hashCode() & 0xffffff);
            // The folder under the assigned path may not exist yet, and writing into a missing
            // folder fails.
            file.getParentFile().mkdirs();
            ImageIO.write(image, "jpg", file);
            files.add(file);
        }
        // the album list the app keeps is read again for this device
        AlbumHelper.getInstance().init(RuntimeEnvironment.getApplication());
        AlbumHelper.getInstance().getFolderList(true);
        return files;
    }

    /** Taps the picture's check box in an album grid. */
    public static void toggle(GridView grid, int position) {
        ((ViewGroup) grid.getAdapter().getView(position, null, grid)).getChildAt(1).performClick();
    }

    /**
     * Paths of the chosen pictures, in the order PhotoSelection holds them.
     */
    static List<String> selectedPaths() {
        List<String> paths = new ArrayList<>();
        for (ImageItem item : PhotoSelection.selectedItems) paths.add(item.getImagePath());
        return paths;
    }

    @Before
    public void nothingChosen() {
        // PhotoSelection is static, so picks and the shown count left by earlier tests would
        // otherwise count toward the limit of three.
        PhotoSelection.selectedItems.clear();
        PhotoSelection.displayCount = 0;
    }

    @Test
    public void photosArePickedPreviewedDeletedAndPickedByAlbumUpToThree() throws IOException {
        List<File> files = devicePhotos();
        CoolAllAlbumPhotosActivity all = Robolectric.buildActivity(CoolAllAlbumPhotosActivity.class).setup().get();
        GridView grid = all.findViewById(R.id.id_gridview_all_album_photos);
        // All four files appear in the all-photos grid, whatever their folder.
        assertEquals(4, grid.getAdapter().getCount());
        toggle(grid, 0);
        toggle(grid, 3);
        // The finish button shows the number chosen out of the limit: two of three.
        assertEquals("完成(2/3)", ((TextView) all.findViewById(R.id.bottom_right)).getText().toString());

        // the preview shows both; deleting the page in view leaves the other
        all.findViewById(R.id.bottom_left).performClick();
        CoolSelectedPhotosGalleryActivity gallery = Robolectric.buildActivity(CoolSelectedPhotosGalleryActivity.class, nextStarted(all)).setup().get();
        ViewPager pager = gallery.findViewById(R.id.id_gallery_selected_photos);
        assertEquals(2, pager.getAdapter().getCount());
        // The delete tap removes the page in view, here the first one chosen, a.jpg, so only d.jpg
        // stays selected.
        gallery.findViewById(R.id.top_right).performClick();
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(Arrays.asList(files.get(3).getPath()), selectedPaths());
        // Back from the preview starts the all-photos screen again, as the next intent shows.
        gallery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent back = nextStarted(gallery);
        assertEquals(CoolAllAlbumPhotosActivity.class.getName(), back.getComponent().getClassName());

        // albums, then one album's pictures
        CoolAllAlbumPhotosActivity again = Robolectric.buildActivity(CoolAllAlbumPhotosActivity.class, back).setup().get();
        again.findViewById(R.id.top_left).performClick();
        CoolAllImageFileActivity albums = Robolectric.buildActivity(CoolAllImageFileActivity.class, nextStarted(again)).setup().get();
        GridView folders = albums.findViewById(R.id.fileGridView);
        View camera = folders.getAdapter().getView(0, null, folders);
        // Albums are grouped by folder with their picture count: three in DCIM, one in Pictures.
        assertEquals(Arrays.asList("DCIM(3)"), texts(camera));
        assertEquals(Arrays.asList("Pictures(1)"), texts(folders.getAdapter().getView(1, null, folders)));
        camera.performClick();
        Intent open = nextStarted(albums);
        assertEquals("DCIM", open.getStringExtra("folderName"));
        CoolOneFolderAllPhotoActivity one = Robolectric.buildActivity(CoolOneFolderAllPhotoActivity.class, open).setup().get();
        GridView pictures = one.findViewById(R.id.id_gridview_show_one_folder_photo);
        assertEquals(3, pictures.getAdapter().getCount());
        // b.jpg and c.jpg join d.jpg, which survived the preview, filling all three places.
        toggle(pictures, 1);
        toggle(pictures, 2);
        // a fourth is refused
        toggle(pictures, 0);
        // Tapping a.jpg as a fourth shows the limit toast and leaves the selection unchanged, with
        // d.jpg first because it was picked first.
        assertEquals("已达到可选图片数量上限", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(files.get(3).getPath(), files.get(1).getPath(), files.get(2).getPath()), selectedPaths());
        one.findViewById(R.id.bottom_right).performClick();
        // Finishing opens AddMyGoodsActivity with the selection in place.
        assertEquals(AddMyGoodsActivity.class.getName(), nextStarted(one).getComponent().getClassName());
    }
}
