package com.dorvobex.zhishidituparent.adapter;

import android.view.View;

/**
 * Forwards a tap on the More button to the adapter's followUpListener, which must be set before the
 * tap.
 */
class MoreClickListener implements View.OnClickListener {

	final FeedbackInfoAdapter adapter;

	MoreClickListener(FeedbackInfoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.followUpListener.onFollowUpClick();
	}

}
