/*
 * Holds the name text and check image of one grade row for VersionExpandableAdapter.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 年级子View
 *
 */
class GradeViewHolder {
	final VersionExpandableAdapter adapter;
	TextView nameView;
	ImageView checkView;
	GradeViewHolder(VersionExpandableAdapter adapter){
		this.adapter = adapter;
	}
}
