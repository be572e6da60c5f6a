/*
 * A horizontal scroll view that shows or hides left and right arrow images as it scrolls. It
 * compares the content width against the screen width captured in init. init must run before any
 * scroll, since onScrollChanged calls into the activity first.
 */
package com.dorvobex.zhishidituparent.View;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

public class SyncHorizontalScrollView extends HorizontalScrollView
{
	private int screenWidth = 0;
	private ImageView leftArrow;
	private ImageView rightArrow;
	private View  contentView;
	private Activity activity;

	public SyncHorizontalScrollView(Context context)
	{
		super(context);
	}
	public SyncHorizontalScrollView(Context context, AttributeSet attr)
	{
		super(context, attr);
	}

	public void init(View contentView, ImageView leftArrow, ImageView rightArrow, Activity activity)
	{
		this.activity = activity;
		this.contentView = contentView;
		this.leftArrow = leftArrow;
		this.rightArrow = rightArrow;
		DisplayMetrics dm = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{

		super.onScrollChanged(l, t, oldl, oldt);
		// Skips arrow updates once the activity is finishing.
		if (activity.isFinishing())
		{
			return;
		}
		if (contentView == null||rightArrow==null||leftArrow==null)
		{
			return;
		}
		// Content no wider than the screen cannot scroll, so both arrows hide.
		if (contentView.getWidth() <= screenWidth)
		{

			leftArrow.setVisibility(View.GONE);
			rightArrow.setVisibility(View.GONE);
		}
		else
		{
			if (l == 0)
			{
				leftArrow.setVisibility(View.GONE);
				rightArrow.setVisibility(View.VISIBLE);
			}
			else if (contentView.getWidth() - l == screenWidth)
			{
				
				// The right end is found by exact equality: content 1500 wide on a 1080 screen
				// hides the right arrow only at l = 420.
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.GONE);
			}
			else
			{
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.VISIBLE);
			}
		}
	}

}
