package com.galvevio.qlg.photoutil;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the device's pictures from the media store, grouped by album. The list is read once and
 * kept, so the same ImageItem objects come back on later calls.
 */
public class AlbumHelper {

    private static AlbumHelper instance;

    private ContentResolver contentResolver;
    private List<ImageFolder> folderList;

    private AlbumHelper() {
    }

    public static AlbumHelper getInstance() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    public void init(Context context) {
        contentResolver = context.getContentResolver();
    }

    /**
     * refresh reads the media store again; otherwise the list of the first call is returned.
     */
    public List<ImageFolder> getFolderList(boolean refresh) {
        if (refresh || folderList == null) {
            folderList = readFolders();
        }
        return folderList;
    }

    private List<ImageFolder> readFolders() {
        LinkedHashMap<String, ImageFolder> folders = new LinkedHashMap<String, ImageFolder>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                String bucket = cursor.getString(1);
                ImageFolder folder = folders.get(bucket);
                if (folder == null) {
                    folder = new ImageFolder();
                    folder.folderName = bucket;
                    folders.put(bucket, folder);
                }
                ImageItem item = new ImageItem();
                item.setImagePath(path);
                folder.imageList.add(item);
            }
            cursor.close();
        }
        return new ArrayList<ImageFolder>(folders.values());
    }
}
