/*
 * Receives a request's raw reply text or its error message. HttpManager invokes both methods on
 * the main thread.
 */
package com.dorvobex.zhishidituparent.core;

public interface ResultListener {
    void onSuccess(String result);
    void onError(String msg);
}
