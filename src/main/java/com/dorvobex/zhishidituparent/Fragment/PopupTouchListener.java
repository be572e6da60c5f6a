/*
 * Toggles the subject popup on touch. A showing popup is dismissed. Otherwise the window is dimmed
 * to 0.7, the layout refreshed and the popup shown below the touched view, creating it first if
 * needed.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
	
	final SubjectMapFragment outer;
	
	PopupTouchListener(SubjectMapFragment outer) {
		this.outer = outer;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (outer.subjectPopup != null) {
			if (outer.subjectPopup.isShowing()) {
				outer.subjectPopup.dismiss();
			} else {
				// Without subject names there is nothing to list, so the touch does nothing.
				if (outer.subjectNames != null) {
					outer.setWindowAlpha(0.7f);
					outer.updateLayout();
					outer.subjectPopup.showAsDropDown(v);
				}
			}
		} else {
			if (outer.subjectNames != null) {
				// initPopupWindow runs first so subjectPopup exists before it is shown.
				outer.initPopupWindow();
				outer.setWindowAlpha(0.7f);
				outer.updateLayout();
				outer.subjectPopup.showAsDropDown(v);
			}
		}
		return false;
	}
}
