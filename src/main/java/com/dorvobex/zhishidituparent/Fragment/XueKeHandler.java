/*
 * Runs UI work for XueKeFragment on the thread that created the handler. Message 1 closes the
 * loading dialog and rebuilds tabs and pages through updateLayout. Any other message is ignored.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.os.Handler;
import android.os.Message;

import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;

class XueKeHandler extends Handler {
	
	final XueKeFragment outer;
	
	/**
	 * The implicit Handler constructor binds to the looper of the thread that constructs the
	 * fragment.
	 */
	XueKeHandler(XueKeFragment outer) {
		this.outer = outer;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			LoadingDialogHelper.dismiss();
			outer.updateLayout();
			break;
		default:
			break;
		}
	}
}
