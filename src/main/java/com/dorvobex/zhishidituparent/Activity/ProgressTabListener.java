/*
 * Refresh hook for the progress tab; it has one method and takes no arguments.
 */
package com.dorvobex.zhishidituparent.Activity;

/**
 * Single abstract method; callers can pass a lambda for refresh.
 */
public interface ProgressTabListener {

    void refresh();

}
