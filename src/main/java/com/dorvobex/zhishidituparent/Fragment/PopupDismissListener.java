/*
 * When the subject popup closes, restores full window opacity, undoing the 0.7 dimming, and
 * rebinds the fragment's views.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

	final SubjectMapFragment outer;
	
	PopupDismissListener(SubjectMapFragment outer) {
		this.outer = outer;
	}
	
	@Override
	public void onDismiss() {
		outer. setWindowAlpha(1f);
		outer.bindViews();
	}
}
