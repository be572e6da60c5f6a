package com.dorvobex.zhishidituparent.Activity;

/**
 * One abstract method, so a lambda can serve as finish.
 */
public interface FinishCallback {
    void finish();
}
