/*
 * Passes the tapped view, its index and the row's whole URL list, so the listener can find the
 * tapped image and its siblings.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.view.View;

import java.util.List;

/**
 * Called when a thumbnail in a feedback thread row is tapped (OnPhotoClickListener is for the photos
 * of a new feedback).
 * position indexes urls, which hold the base URL plus relative path of each image in the tapped
 * row.
 */
public interface OnThumbnailClickListener {

	public void onThumbnailClick(View view, int position, List<String> urls);
}
