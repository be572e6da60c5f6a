/*
 * Carries a failure message to a ResultListener. HttpManager posts it to its main-thread handler,
 * so onError runs on the UI thread, and a null listener makes the run do nothing.
 */
package com.dorvobex.zhishidituparent.core;

//返回结果-错误
 class ErrorRunnable implements Runnable {
    final ResultListener listener;
    final String message;
    final HttpManager manager;

    ErrorRunnable(HttpManager httpManager, ResultListener listener, String message) {
        manager = httpManager;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onError(message);
        }

    }
}
