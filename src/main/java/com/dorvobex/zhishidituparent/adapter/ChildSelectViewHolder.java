/*
 * Caches the name and check views of one ChildSelectAdapter row and refers back to the adapter.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ChildSelectViewHolder {

	final ChildSelectAdapter adapter;
	TextView nameView;
	ImageView checkIcon;
	
	ChildSelectViewHolder(ChildSelectAdapter adapter) {
		this.adapter = adapter;
	}
}
