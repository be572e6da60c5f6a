/*
 * Callback that PhotoGridAdapter stores as addListener, receiving a view and a position.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.view.View;

public interface OnAddClickListener {

	public void onAddClick(View v, int position);
}
