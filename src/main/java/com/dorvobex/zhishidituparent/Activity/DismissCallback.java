package com.dorvobex.zhishidituparent.Activity;

/**
 * Functional interface; a lambda can supply the dismiss action.
 */
public interface DismissCallback {

    void dismiss();

}
