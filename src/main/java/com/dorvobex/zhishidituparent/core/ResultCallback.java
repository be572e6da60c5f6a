/*
 * Adapts the xUtils CommonCallback to HttpCallback: cancel and error go straight through, success
 * passes through dispatchSuccess, and onFinished does nothing.
 */
package com.dorvobex.zhishidituparent.core;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;

final class ResultCallback implements Callback.CommonCallback<String> {
	final HttpCallback callback;
    ResultCallback(HttpCallback callback) {
    	this.callback = callback;
    }
	@Override
	public void onCancelled(CancelledException e) {
		callback.onCancelled();
	}
	@Override
	public void onError(Throwable e, boolean isOnCallback) {
		callback.onError(e);
	}
	@Override
	public void onFinished() {
	}
	@Override
	public void onSuccess(String result) {
		dispatchSuccess(result);
	}
	public void dispatchSuccess(String results) {
		// A null body reaches neither onSuccess nor onError, so the caller hears nothing for that
		// request.
		if (results != null) {
			callback.onSuccess(results);
		}
	}
}
