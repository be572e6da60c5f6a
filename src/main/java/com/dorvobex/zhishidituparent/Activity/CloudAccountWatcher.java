/*
 * Cleans the text typed into LoginActivity's registerAccountInput on every change. Surrounding
 * whitespace is trimmed, a last character for which isChineseChar is true is dropped, and each
 * rewrite moves the caret to the end.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.text.Editable;
import android.text.TextWatcher;

class CloudAccountWatcher implements TextWatcher {
    final LoginActivity activity;

    CloudAccountWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();
        // Nothing is done for empty text, so ch always has at least one element.
        if (!"".equals(str)) {
            // Leading or trailing whitespace is trimmed and the caret is set to the trimmed
            // length.
            if (str.trim().length() != str.length()) {
                // setText fires this watcher again with the new text, so the trimmed value goes
                // through the same checks in that nested call.
                activity.registerAccountInput.setText(str.trim());
                activity.registerAccountInput.setSelection(str.trim().length());
            }
            char[] ch = str.toCharArray();
            // Only the final character is checked; a trailing Chinese character is cut off.
            if (activity.isChineseChar(ch[ch.length - 1])) {
                activity.registerAccountInput.setText(str.subSequence(0, str.length() - 1));
                // The caret is placed from the field's current length, so cutting "abc中" to "abc"
                // leaves it at 3.
                activity.registerAccountInput.setSelection(activity.registerAccountInput.getText().length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
