/*
 * Refresh hook for the subject map tab; SubjectMapRefreshCallback implements it.
 */
package com.dorvobex.zhishidituparent.Activity;

/**
 * One abstract method, so a lambda can serve as refresh.
 */
public interface SubjectMapTabListener {
    void refresh();
}
