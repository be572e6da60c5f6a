package com.dorvobex.zhishidituparent.core;

//返回结果-正确
 class SuccessRunnable implements Runnable {
    final ResultListener listener;
    final String message;
    final HttpManager manager;

    SuccessRunnable(HttpManager httpManager, ResultListener listener1, String message1) {
        manager = httpManager;
        listener = listener1;
        message = message1;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onSuccess(message);
        }

    }
}
