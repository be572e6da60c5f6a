/*
 * Cleans codeEdit as it changes, removing surrounding whitespace and a last character for which
 * isChineseChar is true. It then has the activity recheck the step-one submit button.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Applies the same trimming and trailing-character rule to codeEdit. Every change rechecks the
 * submit button.
 */
class GetPasswordCodeWatcher implements TextWatcher {
    final GetPasswordActivity activity;

    GetPasswordCodeWatcher(GetPasswordActivity activity) {
        super();
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
        // Runs after onTextChanged's corrections, so the button follows the final text; clearing
        // the field disables it.
        activity.updateSubmitButton();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();
        // Empty text is skipped, since buffer.length - 1 would be -1.
        if (!"".equals(str)) {
            if (str.trim().length() != str.length()) {
                // setText calls this watcher again, so the trimmed text passes through the same
                // checks in a nested call.
                activity.codeEdit.setText(str.trim());
                activity.codeEdit.setSelection(str.trim().length());
            }
            char buffer[] = s.toString().toCharArray();
            // Only the final character is tested, so each correction removes at most one
            // character.
            if (activity.isChineseChar(buffer[buffer.length - 1])) {
                activity.codeEdit.setText(s.subSequence(0, s.length() - 1));
                // The caret goes to the new end, so trimming "123中" to "123" leaves it at 3.
                activity.codeEdit.setSelection(activity.codeEdit.getText().length());
            }
        }
    }
}
