/*
 * Confirm action of the update popup in Home2Activity: closes the popup, then passes the download
 * URL of the version entity given at construction to AppUtil.startDownload.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.cool.util.AppUtil;
import com.galvevio.qlg.vo.GetLatestVersionInfoVO;

/**
 * 首页更新点击
 */
class HomeUpdateDialogListener implements View.OnClickListener {
    final Home2Activity activity;
    final GetLatestVersionInfoVO.BodyEntity.VersionEntity entity;


    HomeUpdateDialogListener(Home2Activity activity, GetLatestVersionInfoVO.BodyEntity.VersionEntity entity) {
        this.activity = activity;
        this.entity = entity;

    }

    @Override
    public void onClick(View v) {
        activity.pop.dismiss();

        AppUtil.startDownload(activity, entity.getDownloadUrl());
    }
}
