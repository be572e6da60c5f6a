package com.dorvobex.zhishidituparent.Activity;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final IndexViewPagerActivity activity;

    PageChangeListener(IndexViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        activity.currentPage = arg0;//保存当前的页面

        for (int i = 0; i < activity.guideImages.length + 1; i++) {
            activity.indicators[i].setEnabled(true);
        }
        activity.indicators[arg0].setEnabled(false);
    }

}
