package com.dorvobex.zhishidituparent.adapter;

import android.view.View;

import java.util.List;

/**
 * position indexes urls, which hold the base URL plus relative path of each image in the tapped
 * row.
 */
public interface OnImageClickListener {

	public void onImageClick(View view, int position, List<String> urls);
}
