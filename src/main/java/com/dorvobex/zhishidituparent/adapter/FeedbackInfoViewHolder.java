/*
 * Caches the views of one FeedbackInfoAdapter row, including the thumbnail grid, its container,
 * and the More and expand buttons.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvobex.zhishidituparent.View.MyGridView;

class FeedbackInfoViewHolder {

	TextView titleView;
	TextView contentView;
	MyGridView imageGrid;
	RelativeLayout imageContainer;
	TextView moreButton;
	TextView expandButton;
}
