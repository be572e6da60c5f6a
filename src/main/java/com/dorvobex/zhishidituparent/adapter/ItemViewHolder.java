/*
 * Caches an icon view and a name view for one VersionExpandableAdapter item.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {

	ImageView iconView;
	TextView nameView;
	final VersionExpandableAdapter owner;
	
	
	ItemViewHolder(VersionExpandableAdapter adapter){
		owner = adapter;
	}
}
