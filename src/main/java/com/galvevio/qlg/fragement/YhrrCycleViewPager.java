package com.galvevio.qlg.fragement;

import android.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.galvevio.cool.bean.CoolADInfo;

import java.util.List;

/**
 * Banner pager state read by CycleImageAdapter, CycleImageClickHandler, CycleAutoScrollHandler and
 * CycleAutoScrollRunnable. The screens show their banners with cool.fragement.CoolCycleViewPager;
 * no screen creates this one, so it holds only the fields those four classes read.
 */
public class YhrrCycleViewPager extends Fragment {

    final int WHEEL = 100; // 转动
    final int WHEEL_WAIT = 101; // 等待

    List<ImageView> imageViews;
    List<CoolADInfo> infos;
    CycleImageListener mImageCycleViewListener;
    ViewPager viewPager;
    CycleAutoScrollHandler handler;
    CycleAutoScrollRunnable runnable;
    int time = 5000; // 轮播间隔（毫秒）
    int currentPosition = 0;
    boolean isScrolling = false;
    boolean isWheel = false;
    long releaseTime = 0;
}
