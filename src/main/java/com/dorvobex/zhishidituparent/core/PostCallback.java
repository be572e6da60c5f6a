/*
 * Adapts an xUtils string callback to a ResultListener by routing outcomes through HttpManager,
 * which posts them to the main thread. Success and failure are delivered. Cancellation and finish
 * do nothing, so a cancelled request never reaches the listener.
 */
package com.dorvobex.zhishidituparent.core;

import org.xutils.common.Callback;

//http类-自定义回调函数(post类)
 class PostCallback implements Callback.CommonCallback<String> {

    //请求回调监听
    final ResultListener listener;
     final HttpManager manager;
    PostCallback(HttpManager httpManager,ResultListener listener) {
        manager = httpManager;
        this.listener = listener;
    }
    public void handleResponse(String result) {
        manager.deliverSuccess(result, listener);
    }
    /**
     * The listener receives only ex.getMessage(), which can be null.
     */
    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        //请求失败
        manager.deliverError(ex.getMessage(), listener);
    }

    @Override
    public void onSuccess(String result) {
        this.handleResponse(result);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }

}
