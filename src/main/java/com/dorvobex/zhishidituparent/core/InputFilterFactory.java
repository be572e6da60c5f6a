/*
 * Returns a new TextInputFilter on each call, so every text field gets its own filter instance.
 */
package com.dorvobex.zhishidituparent.core;

import android.text.InputFilter;

public class InputFilterFactory {
    public static InputFilter createInputFilter() {
        return new TextInputFilter();
    }
}
