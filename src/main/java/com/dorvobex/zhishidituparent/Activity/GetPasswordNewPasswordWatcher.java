/*
 * Cleans the new-password field in the same way as the confirm field: leading and trailing
 * whitespace is trimmed and a last character that isChineseChar accepts is removed. After each
 * change the activity refreshes its next button.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.text.Editable;
import android.text.TextWatcher;

class GetPasswordNewPasswordWatcher implements TextWatcher {
    final GetPasswordActivity activity;

    GetPasswordNewPasswordWatcher(GetPasswordActivity activity) {
        super();
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
        activity.updateNextButton();
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();
        // The empty check guards buffer[buffer.length - 1], which would throw on a zero-length
        // array.
        if (!"".equals(str)) {
            if (str.trim().length() != str.length()) {
                activity.newPasswordEdit.setText(str.trim());
                activity.newPasswordEdit.setSelection(str.trim().length());
            }
            char buffer[] = s.toString().toCharArray();
            if (activity.isChineseChar(buffer[buffer.length - 1])) {
                // Drops the last character and moves the cursor to the end. For example, "abc"
                // followed by a matching character becomes "abc" with the cursor at 3.
                activity.newPasswordEdit.setText(s.subSequence(0, s.length() - 1));
                activity.newPasswordEdit.setSelection(activity.newPasswordEdit.getText().length());
            }
        }
    }
}
