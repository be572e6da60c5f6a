package com.dorvobex.zhishidituparent.Fragment;

import android.support.v4.view.cb;
import android.widget.RadioButton;

class PageChangeListener implements cb {
	
	final XueKeFragment outer;
	
	PageChangeListener(XueKeFragment outer) {
		this.outer = outer;
	}

	@Override
	public void b(int state) {
		
	}

	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void a(int position) {
		//选中某一页的时候应同时更新顶部tab指示以及滚动同步
		if (outer.tabGroup != null && outer.tabGroup.getChildCount() > position) {
			RadioButton tab = (RadioButton) outer.tabGroup.getChildAt(position);
			tab.performClick();
		}
	}
}
