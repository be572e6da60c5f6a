/*
 * Carries a tab refresh into SubjectMapFragment. Online, it fetches the product list only when
 * childId is set. Offline, it loads products from the cache. Both use mode 1.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.text.TextUtils;

import com.dorvobex.zhishidituparent.Activity.SubjectMapTabListener;
import com.dorvobex.zhishidituparent.core.UiUtils;

class SubjectMapRefreshCallback implements SubjectMapTabListener {
	final SubjectMapFragment fragment;

	SubjectMapRefreshCallback(SubjectMapFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void refresh() {
		// Mode 1 reloads the product list but keeps the current subject where handleProductResult
		// allows it. Offline it reads the cache without checking childId.
		if (UiUtils.isNetworkAvailable(fragment.getActivity())) {
			// Online with an empty childId, refresh does nothing.
			if (!TextUtils.isEmpty(fragment.childId)) {
				fragment.fetchProductList(1);
			}
		} else {
			fragment.loadProductsFromCache(1);
		}
	}
}
