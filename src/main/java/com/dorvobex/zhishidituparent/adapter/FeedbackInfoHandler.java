/*
 * Handler bound to a FeedbackInfoAdapter whose handleMessage ignores every message it receives.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.os.Handler;
import android.os.Message;

class FeedbackInfoHandler extends Handler {

	final FeedbackInfoAdapter adapter;

	FeedbackInfoHandler(FeedbackInfoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {

	}
}
