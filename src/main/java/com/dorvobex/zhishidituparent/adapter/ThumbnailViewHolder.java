/*
 * Caches the image view of one ThumbnailAdapter cell.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.widget.ImageView;

class ThumbnailViewHolder {

	ImageView imageView;
	final ThumbnailAdapter adapter;
	
	ThumbnailViewHolder(ThumbnailAdapter adapter) {
		this.adapter = adapter;
	}
}
