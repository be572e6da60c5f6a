/*
 * On touch, closes the subject popup if open. If products are loaded, it opens
 * SelectVersionGradeActivity with the current stage, version, grade, shown subject and product
 * list, and waits for a result with request code 10.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.dorvobex.zhishidituparent.Activity.SelectVersionGradeActivity;

class VersionGradeClickListener implements View.OnTouchListener {
	
	final SubjectMapFragment outer;
	
	VersionGradeClickListener(SubjectMapFragment outer) {
		this.outer = outer;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (outer.subjectPopup != null && outer.subjectPopup.isShowing()) { 
			outer.subjectPopup.dismiss();
		}
		if (outer.products != null && !outer.products.isEmpty()) {
			Intent intent = new Intent(outer.getActivity(), SelectVersionGradeActivity.class);
			intent.putExtra("stage", outer.learnStages);
			intent.putExtra("versionId", outer.versionId);
			intent.putExtra("gradeId", outer.gradeId);
			intent.putExtra("selectedSubject", outer.subjectText.getText().toString());
			intent.putExtra("productList", outer.products);
			// commit writes synchronously, so the flag is saved before the new activity starts.
			outer.prefsEditor.putBoolean("jumpNJFlag", true);
			outer.prefsEditor.commit();
			outer.startActivityForResult(intent, 10);
		}
		// Returning false leaves the event for the view's own handling.
		return false;
	}

}
