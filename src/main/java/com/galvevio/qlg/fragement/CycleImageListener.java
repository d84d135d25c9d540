/*
 * Callback for a tap on a banner image, with its ad info, position and view.
 */
package com.galvevio.qlg.fragement;

import android.view.View;

import com.galvevio.cool.bean.CoolADInfo;

public interface CycleImageListener {
    void onImageClick(CoolADInfo coolADInfo, int position, View view);
}
