/*
 * Holds the name view and the select and cancel icons of one ChildAdapter row; ToggleClickListener
 * also uses these icons.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.widget.ImageView;
import android.widget.TextView;

//实现了一个ViewHolder的类
class ChildViewHolder {

		final ChildAdapter adapter;
		TextView nameView;
		ImageView selectIcon;
		ImageView cancelIcon;

		ChildViewHolder(ChildAdapter adapter) {
			this.adapter = adapter;
		}
}
