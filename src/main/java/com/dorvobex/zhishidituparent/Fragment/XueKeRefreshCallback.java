/*
 * On refresh, does nothing without a childId. Otherwise it loads from the network when connected,
 * or else from the cache.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.text.TextUtils;

import com.dorvobex.zhishidituparent.Activity.XueKeTabListener;
import com.dorvobex.zhishidituparent.core.UiUtils;

class XueKeRefreshCallback implements XueKeTabListener{
	
	final XueKeFragment outer;
	
	XueKeRefreshCallback(XueKeFragment outer) {
		this.outer = outer;
	}

	@Override
	public void refresh() {
		// The childId check comes before the network check, so offline with no child nothing is
		// loaded either.
		if (!TextUtils.isEmpty(outer.childId)) {
			 if (UiUtils.isNetworkAvailable(outer.getActivity())) {
				 outer.loadFromNetwork();
			} else {
				outer.loadFromCache();
			}
		 }
	}
}
