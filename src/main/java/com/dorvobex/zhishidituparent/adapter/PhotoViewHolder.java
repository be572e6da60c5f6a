package com.dorvobex.zhishidituparent.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class PhotoViewHolder {

	/**
	 * Row views for PhotoGridAdapter, kept in the row's tag.
	 */
	ImageView photoView;
	ImageView deleteView;
	RelativeLayout container;
	final PhotoGridAdapter adapter;

	PhotoViewHolder(PhotoGridAdapter adapter) {
		this.adapter = adapter;
	}

}
