/*
 * Passes the start of each touch on the report pager to the host's PagerTouchCallback.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.view.MotionEvent;
import android.view.View;

class PagerTouchListener implements View.OnTouchListener {
	
	final XueKeFragment outer;
	
	PagerTouchListener(XueKeFragment outer) {
		this.outer = outer;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			outer.touchCallback.onPagerTouched();
		}
		// Leaves the event unconsumed so the pager still swipes.
		return false;
	}
}
