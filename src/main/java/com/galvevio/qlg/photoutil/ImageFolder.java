package com.galvevio.qlg.photoutil;

import java.util.ArrayList;
import java.util.List;

/**
 * One album (media bucket) with its pictures, as AlbumHelper reads it.
 */
public class ImageFolder {

    public String folderName;

    public List<ImageItem> imageList = new ArrayList<ImageItem>();
}
