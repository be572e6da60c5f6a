/*
 * Reacts to a tab being checked. It slides the indicator from its last x position to the tab's
 * left edge over 100 ms, switches the pager to the page with the same index, and scrolls the tab
 * strip toward the tab.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RadioGroup;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	
	final XueKeFragment outer;
	
	TabCheckedListener(XueKeFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// checkedId is used as a child index and page number. This works because buildTabs gives
		// each button its position as id.
		if (outer.tabGroup.getChildAt(checkedId) != null) {
			TranslateAnimation animation = new TranslateAnimation(
					outer.indicatorOffset, 
					outer.tabGroup.getChildAt(checkedId).getLeft(),
					0f, 0f);
			animation.setInterpolator(new LinearInterpolator());
			animation.setDuration(100);
			animation.setFillAfter(true);
			outer.indicator.startAnimation(animation);
			// 虚拟操作到点击要选中的View,通过viewPager切换界面,达到统一
			outer.scroller.setDuration(0);
			outer.scroller.attachToPager(outer.viewPager);
			outer.viewPager.setCurrentItem(checkedId);
			outer.scroller.setDuration(0);
			outer.scroller.attachToPager(outer.viewPager);
			// 更新偏移,供动画使用
			outer.indicatorOffset = outer.tabGroup.getChildAt(checkedId).getLeft();
			// For the first two tabs the target is negative (-2·itemWidth). For tab 4 with
			// itemWidth 216 and left edge 864, it is 864 − 432 = 432, which leaves two tab widths
			// to the left of the selected tab.
			outer.tabScrollView.smoothScrollTo((checkedId > 1 ? outer.indicatorOffset : 0) - outer.itemWidth * 2, 0);
		}
	}
}
