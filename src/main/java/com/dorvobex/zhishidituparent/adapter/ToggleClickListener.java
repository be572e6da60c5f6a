/*
 * Swaps a ChildAdapter row from its select icon to its cancel icon on tap; the next getView of
 * that row resets both icons.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

	final ChildViewHolder holder;
	final ChildAdapter adapter;
	
	ToggleClickListener(ChildAdapter adapter, ChildViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.selectIcon.setVisibility(View.GONE);
		holder.cancelIcon.setVisibility(View.VISIBLE);
	}

}
