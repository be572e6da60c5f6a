/*
 * Applies the same clean-up to the password field of AddChildIdActivity: it strips edge whitespace
 * and drops a Chinese character typed at the end.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.text.Editable;
import android.text.TextWatcher;

class AddChildPasswordWatcher implements TextWatcher {
    final AddChildIdActivity activity;

    AddChildPasswordWatcher(AddChildIdActivity a) {
        activity = a;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        String content = s.toString();
        if (!"".equals(content)) {
            // Trimming only changes the length when spaces sit at an end. The nested setText call
            // re-enters this method with the trimmed text before this call continues.
            if (content.trim().length() != content.length()) {
                activity.passwordInput.setText(content.trim());
                activity.passwordInput.setSelection(content.trim().length());
            }
            // The check uses the untrimmed content, so a last character that is a space is never
            // removed here. Content is non-empty, so the index is valid.
            char lastChar = content.charAt(content.length() - 1);
            if (activity.isChineseChar(lastChar)) {
                activity.passwordInput.setText(content.subSequence(0,
                        content.length() - 1));
                activity.passwordInput.setSelection(activity.passwordInput.getText().length());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
