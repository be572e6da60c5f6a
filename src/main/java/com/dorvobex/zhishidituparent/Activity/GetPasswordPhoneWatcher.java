/*
 * Cleans the phone field by trimming whitespace and removing a last character that isChineseChar
 * accepts. The get-code button is enabled and colored blue once the text has at least 11
 * characters, and is disabled and greyed otherwise. After each change the activity updates its
 * submit button.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

class GetPasswordPhoneWatcher implements TextWatcher {
    final GetPasswordActivity activity;

    GetPasswordPhoneWatcher(GetPasswordActivity activity) {
        super();
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
        activity.updateSubmitButton();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();
        if (!"".equals(str)) {
            if (str.trim().length() != str.length()) {
                activity.phoneEdit.setText(str.trim());
                activity.phoneEdit.setSelection(str.trim().length());
            }
            char buffer[] = s.toString().toCharArray();
            if (activity.isChineseChar(buffer[buffer.length - 1])) {
                activity.phoneEdit.setText(s.subSequence(0, s.length() - 1));
                activity.phoneEdit.setSelection(activity.phoneEdit.getText().length());
            }
        }
        // This check sits outside the empty-text guard, so it runs for every edit and reads s as
        // it stood when this callback began. For example, 10 characters leave the button disabled
        // and 11 enable it.
        if (s.length() >= 11) {
            activity.getCodeButton.setEnabled(true);
            activity.getCodeButton.setTextColor(Color.parseColor("#188ccd"));
        } else {
            activity.getCodeButton.setEnabled(false);
            activity.getCodeButton.setTextColor(Color.parseColor("#aaaaaa"));
        }
    }
}
