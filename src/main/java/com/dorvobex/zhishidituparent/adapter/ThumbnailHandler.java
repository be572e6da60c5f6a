/*
 * Handler that holds a reference to its ThumbnailAdapter and adds no message handling.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.os.Handler;

class ThumbnailHandler extends Handler{
	final ThumbnailAdapter adapter;
	
	ThumbnailHandler(ThumbnailAdapter adapter) {
		this.adapter = adapter;
	}
}
