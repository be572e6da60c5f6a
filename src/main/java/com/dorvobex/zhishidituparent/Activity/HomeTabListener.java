/*
 * Declares refresh(), a single call with no arguments and no result.
 */
package com.dorvobex.zhishidituparent.Activity;

/**
 * Has one method only, so a lambda can implement refresh.
 */
public interface HomeTabListener {

    void refresh();

}
