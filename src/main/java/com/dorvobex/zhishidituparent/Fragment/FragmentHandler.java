/*
 * A Handler that keeps a reference to a SubjectMapFragment; its handleMessage does nothing with
 * any message it receives.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.os.Handler;
import android.os.Message;

class FragmentHandler extends Handler {
	final SubjectMapFragment fragment;
	
	FragmentHandler(SubjectMapFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message msg) {
	}
}
