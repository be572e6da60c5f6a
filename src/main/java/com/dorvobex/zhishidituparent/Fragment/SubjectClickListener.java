/*
 * Handles taps on the nine subject popup items. An item unlocked by openedCount copies its text
 * into subjectText and calls applySelection. A locked item only shows a toast saying the course
 * resource has not been purchased.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.view.View;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.core.ToastUtil;

class SubjectClickListener implements View.OnClickListener {
	
	final SubjectMapFragment outer;
	
	public SubjectClickListener(SubjectMapFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		// Item N (1-based) is selectable only when openedCount > N-1. For example, openedCount
		// 3 enables items 1–3, while items 4–9 show the "not purchased" toast. Unknown view ids
		// are ignored.
		switch (v.getId()) {
		case R.id.popup_item1:
			// openedCount 0 or below blocks every item.
			if (outer.openedCount > 0) {
				outer.subjectText.setText(outer.popupItem1.getText());
				// Runs only after the label changes, so a blocked item never reaches
				// applySelection.
				outer.applySelection();
			} else {
				// A blocked tap leaves subjectText and the current selection as they were.
				ToastUtil.showToast(outer.getActivity(), Toast.LENGTH_SHORT, "您尚未购买此课程资源!");
			}
			break;
		// Each later case repeats this pattern with the threshold raised by one. Each id, its
		// popupItem field and its threshold must stay matched, or a tap copies the wrong text or
		// unlocks the wrong item.
		case R.id.popup_item2:
			if (outer.openedCount > 1) {
				outer.subjectText.setText(outer.popupItem2.getText());
				outer.applySelection();
			} else {
				ToastUtil.showToast(outer.getActivity(), Toast.LENGTH_SHORT, "您尚未购买此课程资源!");
			}
			break;
		case R.id.popup_item3:
			if (outer.openedCount > 2) {
				outer.subjectText.setText(outer.popupItem3.getText());
				outer.applySelection();
			} else {
				 ToastUtil.showToast(outer.getActivity(), Toast.LENGTH_SHORT, "您尚未购买此课程资源!");
			}
			break;
		case R.id.popup_item4:
			if (outer.openedCount > 3) {
				outer.subjectText.setText(outer.popupItem4.getText());
				outer.applySelection();
			} else {
				 ToastUtil.showToast(outer.getActivity(), Toast.LENGTH_SHORT, "您尚未购买此课程资源!");
			}
			break;
		case R.id.popup_item5:
			if (outer.openedCount > 4) {
				outer.subjectText.setText(outer.popupItem5.getText());
				outer.applySelection();
			} else {
				 ToastUtil.showToast(outer.getActivity(), Toast.LENGTH_SHORT, "您尚未购买此课程资源!");
			}
			break;
		case R.id.popup_item6:
			if (outer.openedCount > 5) {
				outer.subjectText.setText(outer.popupItem6.getText());
				outer.applySelection();
			} else {
				 ToastUtil.showToast(outer.getActivity(), Toast.LENGTH_SHORT, "您尚未购买此课程资源!");
			}
			break;
		case R.id.popup_item7:
			if (outer.openedCount > 6) {
				outer.subjectText.setText(outer.popupItem7.getText());
				outer.applySelection();
			} else {
				 ToastUtil.showToast(outer.getActivity(), Toast.LENGTH_SHORT, "您尚未购买此课程资源!");
			}
			break;
		case R.id.popup_item8:
			if (outer.openedCount > 7) {
				outer.subjectText.setText(outer.popupItem8.getText());
				outer.applySelection();
			} else {
				 ToastUtil.showToast(outer.getActivity(), Toast.LENGTH_SHORT, "您尚未购买此课程资源!");
			}
			break;
		case R.id.popup_item9:
			// This is the highest threshold, so an openedCount of 9 or more unlocks all nine
			// items.
			if (outer.openedCount > 8) {
				outer.subjectText.setText(outer.popupItem9.getText());
				outer.applySelection();
			} else {
				 ToastUtil.showToast(outer.getActivity(), Toast.LENGTH_SHORT, "您尚未购买此课程资源!");
			}
			break;
		default:
			break;
		}	
	}
}
