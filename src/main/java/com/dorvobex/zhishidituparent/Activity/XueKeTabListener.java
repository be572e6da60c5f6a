/*
 * Refresh hook for the XueKe tab; XueKeRefreshCallback implements it.
 */
package com.dorvobex.zhishidituparent.Activity;

/**
 * Single-method hook, so it can be given as a lambda.
 */
public interface XueKeTabListener {
    void refresh();
}
