/*
 * Callback with no arguments, so the listener must already know which thread the follow-up is for.
 */
package com.dorvobex.zhishidituparent.adapter;

/**
 * Asks for a follow-up question (追问) on a thread.
 * Called from the More button, which appears only on the last row of an even-length thread.
 */
public interface OnFollowUpClickListener {

	public void onFollowUpClick();
}
