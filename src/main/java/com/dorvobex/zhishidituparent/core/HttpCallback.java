/*
 * Caller-side callbacks for HttpUtil requests, driven by ResultCallback; onCancelled may stay
 * empty.
 */
package com.dorvobex.zhishidituparent.core;

public abstract class HttpCallback {

    public abstract void onSuccess(String results);

    public abstract void onError(Throwable error);

    public void onCancelled() {
    }

}
