/*
 * Bound to one ChildAdapter row. It reads adapter.context and adapter.listener when tapped, not
 * when built.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.view.View;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.core.UiUtils;

/**
 * Second step of removal. Only with a network connection does it hide the cancel icon and pass the
 * row position to the host. Otherwise it shows a toast and the icon stays.
 */
class UnbindClickListener implements View.OnClickListener {

	final int position;
	final ChildAdapter adapter;
	
	UnbindClickListener(ChildAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if(UiUtils.isNetworkAvailable(adapter.context)) {
			// Hiding the icon first means the view can take no second tap while the unbind is
			// handled.
			v.setVisibility(View.GONE);
			adapter.listener.onChildClick(v, position);
		}else{
			Toast.makeText(adapter.context, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}
}
