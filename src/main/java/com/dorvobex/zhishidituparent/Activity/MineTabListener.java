/*
 * Refresh hook of the Mine tab; MineRefreshCallback implements it.
 */
package com.dorvobex.zhishidituparent.Activity;

/**
 * Functional interface; a lambda can supply the refresh action.
 */
public interface MineTabListener {

    void refresh();

}
