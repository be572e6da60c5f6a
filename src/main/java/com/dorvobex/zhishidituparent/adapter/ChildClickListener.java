/*
 * Row-tap callback that ChildAdapter requires its Context to implement.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.view.View;

public interface ChildClickListener {

	public void onChildClick(View v, int position);
}
