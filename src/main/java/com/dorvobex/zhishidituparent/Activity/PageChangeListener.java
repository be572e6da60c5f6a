/*
 * Tracks the visible guide page in IndexViewPagerActivity and marks its indicator.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final IndexViewPagerActivity activity;

    PageChangeListener(IndexViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;//保存当前的页面

        // Every indicator is enabled, then the selected one is disabled, so the disabled dot marks
        // the current page. indicators needs at least guideImages.length + 1 entries; for example,
        // 3 images need 4 indicators.
        for (int i = 0; i < activity.guideImages.length + 1; i++) {
            activity.indicators[i].setEnabled(true);
        }
        activity.indicators[position].setEnabled(false);
    }

}
