/*
 * Moves the pager to the page whose index is stored as an Integer tag on the clicked view, and
 * records that index as currentPage.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.view.View;

class PageTabClickListener implements View.OnClickListener {
    final IndexViewPagerActivity activity;

    PageTabClickListener(IndexViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem((Integer) v.getTag());
        activity.currentPage = (Integer) v.getTag();
    }

}
