/*
 * Passes a tapped thumbnail's view and position, together with the full URL list of its grid, to
 * the adapter's gridListener, which must be set before any tap.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class UrlItemClickListener implements AdapterView.OnItemClickListener {

	final List<String> urls;
	final FeedbackInfoAdapter adapter;
	
	UrlItemClickListener(FeedbackInfoAdapter adapter, List<String> urls) {
		this.adapter = adapter;
		this.urls = urls;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		adapter.gridListener.onThumbnailClick(view, position, urls);
	}

}
