/*
 * Tests each inserted character with Character.isWhitespace and Validator.isChinese and keeps the
 * rest.
 */
package com.dorvobex.zhishidituparent.core;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入框过滤：去掉空格和中文
 */
public class TextInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!Character.isWhitespace(c) && !Validator.isChinese(c)) {
                kept.append(c);
            }
        }
        // Returning null accepts the source as is, spans included. A new string is returned only
        // when something was dropped: "a 中b" gives "ab".
        return kept.length() == end - start ? null : kept.toString();
    }
}
