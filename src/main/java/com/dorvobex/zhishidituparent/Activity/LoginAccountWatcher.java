/*
 * Cleans the login account field as text changes. Surrounding whitespace is trimmed and a Chinese
 * character typed last is cut off, and each rewrite puts the caret at the end. It writes only to
 * activity.loginAccountInput and uses activity.isChineseChar for the test; the other two callbacks
 * do nothing.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.text.Editable;
import android.text.TextWatcher;

class LoginAccountWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginAccountWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();
        // Empty text is left alone, which also keeps ch[ch.length - 1] in range.
        if (!"".equals(str)) {
            // Surrounding whitespace is removed at once and the caret is moved to the end.
            if (str.trim().length() != str.length()) {
                // setText calls this watcher again with the trimmed text; that pass finds nothing
                // to trim, so the nesting stops after one level.
                activity.loginAccountInput.setText(str.trim());
                activity.loginAccountInput.setSelection(str.trim().length());
            }
            // ch is built from the untrimmed str, so for "ab " the last character tested is the
            // space.
            char[] ch = str.toCharArray();
            // Only the last character is tested, so a Chinese character typed at the end is
            // dropped.
            if (activity.isChineseChar(ch[ch.length - 1])) {
                activity.loginAccountInput.setText(str.subSequence(0, str.length() - 1));
                activity.loginAccountInput.setSelection(activity.loginAccountInput.getText().length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
