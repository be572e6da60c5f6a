/*
 * Keeps the tab row in step with swipes by clicking the tab at the selected page's index. The
 * click checks that radio button, which runs the tab group's checked-change handling.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	
	final XueKeFragment outer;
	
	PageChangeListener(XueKeFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		//选中某一页的时候应同时更新顶部tab指示以及滚动同步
		if (outer.tabGroup != null && outer.tabGroup.getChildCount() > position) {
			View tab = outer.tabGroup.getChildAt(position);
			tab.performClick();
		}
	}
}
