/*
 * Callback that PhotoGridAdapter stores as photoListener, receiving a view and a position.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.view.View;

public interface OnPhotoClickListener {

	public void onPhotoClick(View v, int position);
}
