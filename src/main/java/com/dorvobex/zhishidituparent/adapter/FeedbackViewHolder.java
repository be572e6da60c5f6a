/*
 * Caches the question, date, status and unread-dot views of one FeedbackAdapter row.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FeedbackViewHolder {

	final FeedbackAdapter adapter;
	TextView questionView;
	TextView dateView;
	TextView statusView;
	ImageView unreadDot;
	
	FeedbackViewHolder(FeedbackAdapter adapter) {
		this.adapter = adapter;
	}
}
