package com.dorvobex.zhishidituparent.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 年级子View
 *
 */
class ChildViewHolder2 {
	final VersionExpandableAdapter adapter;
	TextView nameView;
	ImageView checkView;
	ChildViewHolder2(VersionExpandableAdapter adapter){
		this.adapter = adapter;
	}
}
