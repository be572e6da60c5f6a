/*
 * A Scroller that uses its own duration for every scroll, ignoring any duration the caller passes.
 * It installs itself in a ViewPager by replacing the pager's private mScroller field through
 * reflection, so it affects only pagers passed to attachToPager. The duration is 2000 ms until
 * setDuration changes it.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 可变速viewpager滑动动画
 */
public class ViewPagerScroller extends Scroller{
	
	final XueKeFragment outer;
	//控制动画时间
	private int duration = 2000;
	
	public ViewPagerScroller(XueKeFragment outer,Context context) {
		super(context);
		this.outer = outer;
	}
	
	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void attachToPager(ViewPager pager) {
		try {
			Field mScroller;
			mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			mScroller.set(pager, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}
	
	@Override
	public void startScroll(int startX, int startY, int dx, int dy,
			int duration) {
		// The caller's duration argument is replaced by the stored one.
		super.startScroll(startX, startY, dx, dy, this.duration);
	}
}
