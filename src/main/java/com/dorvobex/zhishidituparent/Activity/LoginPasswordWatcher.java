/*
 * Applies the account field's cleaning to the password field. Whitespace around the password is
 * removed and a trailing Chinese character is dropped, using activity.isChineseChar. The field
 * edited is activity.loginPasswordInput.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.text.Editable;
import android.text.TextWatcher;

class LoginPasswordWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginPasswordWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();
        // Empty text is skipped, which keeps the last-character index valid.
        if (!"".equals(str)) {
            // Surrounding whitespace is stripped from the password and the caret is placed after
            // the trimmed text.
            if (str.trim().length() != str.length()) {
                // The nested onTextChanged caused by this setText sees text that is already
                // trimmed, so it does not trim again.
                activity.loginPasswordInput.setText(str.trim());
                activity.loginPasswordInput.setSelection(str.trim().length());
            }
            // Worked case: "ab1中" has last character 中, so the field becomes "ab1" and the caret
            // goes to 3.
            char[] ch = str.toCharArray();
            // A Chinese character entered last is removed and the caret is moved to the end.
            if (activity.isChineseChar(ch[ch.length - 1])) {
                activity.loginPasswordInput.setText(str.subSequence(0, str.length() - 1));
                activity.loginPasswordInput.setSelection(activity.loginPasswordInput.getText().length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
