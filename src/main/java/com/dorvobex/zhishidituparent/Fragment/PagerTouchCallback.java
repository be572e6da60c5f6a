package com.dorvobex.zhishidituparent.Fragment;

/**
 * 监听viewpager的touch事件的开放接口
 */
public interface PagerTouchCallback {
	
	/**
	 * 当viewpager被touch时,将触发这个事件
	 */
	void onPagerTouched();
}
