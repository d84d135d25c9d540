package com.galvevio.qlg.photoutil;

import java.util.ArrayList;

/**
 * Pictures chosen for a goods post, shared by the album screens, the gallery and
 * AddMyGoodsActivity. The list lives until a screen clears it.
 */
public class PhotoSelection {

    public static ArrayList<ImageItem> selectedItems = new ArrayList<ImageItem>();

    /**
     * How many of selectedItems AddMyGoodsActivity has taken in; the gallery lowers it on delete.
     */
    public static int displayCount = 0;
}
