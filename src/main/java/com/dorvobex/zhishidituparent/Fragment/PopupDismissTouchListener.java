/*
 * A touch on the attached view closes the subject popup if it is open. Returning false lets the
 * view handle the event as usual.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.view.MotionEvent;
import android.view.View;

class PopupDismissTouchListener implements View.OnTouchListener {

	final SubjectMapFragment outer;
	
	PopupDismissTouchListener(SubjectMapFragment outer) {
		this.outer = outer;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Runs for every touch event, including moves and releases, not only the first press.
		v.performClick();
		if (outer.subjectPopup != null && outer.subjectPopup.isShowing()) {
			outer.subjectPopup.dismiss();
		}
		return false;
	}
}
