package com.dorvobex.zhishidituparent.adapter;

/**
 * Called from the More button, which appears only on the last row of an even-length thread.
 */
public interface OnMoreClickListener {

	public void onMoreClick();
}
