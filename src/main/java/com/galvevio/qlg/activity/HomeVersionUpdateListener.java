/*
 * Dismisses HomeActivity's popup, then passes the download URL of the stored version entity to
 * AppUtil.startDownload, so that entity must be non-null when the view is clicked.
 */
package com.galvevio.qlg.activity;

import android.view.View;

import com.galvevio.cool.util.AppUtil;
import com.galvevio.qlg.vo.GetLatestVersionInfoVO;

/**
 * 版本更新事件
 */
class HomeVersionUpdateListener implements View.OnClickListener {
    final HomeActivity activity;
    final GetLatestVersionInfoVO.BodyEntity.VersionEntity entity;

    HomeVersionUpdateListener(HomeActivity activity, GetLatestVersionInfoVO.BodyEntity.VersionEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        activity.pop.dismiss();

        AppUtil.startDownload(activity, entity.getDownloadUrl());
    }
}
