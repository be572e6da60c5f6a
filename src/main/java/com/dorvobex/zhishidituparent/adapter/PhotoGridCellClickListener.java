/*
 * Click listener fixed to one cell position of a PhotoGridAdapter. A tap is sent to the adapter's
 * add listener or photo listener.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.view.View;

class PhotoGridCellClickListener implements View.OnClickListener {

	final PhotoGridAdapter adapter;
	final int position;

	PhotoGridCellClickListener(PhotoGridAdapter adapter, int position) {
		this.adapter = adapter;
		// The position is fixed when the listener is made, while paths.size() is read at tap time.
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Checked against the list size at tap time. The last index goes to addListener; every
		// other index goes to photoListener.
		if (position == adapter.paths.size() - 1) {
			adapter.addListener.onAddClick(v, position);
		} else {
			adapter.photoListener.onPhotoClick(v, position);
		}
	}

}
