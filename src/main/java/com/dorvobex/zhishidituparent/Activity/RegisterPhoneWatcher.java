/*
 * Cleans the registration phone field in the same way as the password field: it strips edge
 * whitespace and drops a Chinese last character. It also enables the get-code button once the text
 * reaches 11 characters. Every edit re-evaluates the register button.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.dorvobex.zhishidituparent.core.Validator;

class RegisterPhoneWatcher implements TextWatcher {
    final RegisterActivity activity;

    RegisterPhoneWatcher(RegisterActivity a) {
        activity = a;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateRegisterButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = s.toString();
        if (!"".equals(content)) {
            if (content.trim().length() != content.length()) {
                activity.phoneEdit.setText(content.trim());
                activity.phoneEdit.setSelection(content.trim().length());
            }
            // Only the final character is checked, and the array is non-empty since content is not
            // empty.
            char[] temp = content.toCharArray();
            if (Validator.isChinese(temp[temp.length - 1])) {
                activity.phoneEdit.setText(content.subSequence(0, content.length() - 1));
                activity.phoneEdit.setSelection(activity.phoneEdit.getText().length());
            }
        }
        // This check sits outside the empty-text guard, so clearing the field disables the button.
        // For example, 11 digits enable the button and 10 disable it. The text colour changes
        // together with the enabled state.
        if (content.length() >= 11) {
            activity.getCodeButton.setEnabled(true);
            activity.getCodeButton.setTextColor(Color.parseColor("#188ccd"));
        } else {
            activity.getCodeButton.setEnabled(false);
            activity.getCodeButton.setTextColor(Color.parseColor("#aaaaaa"));
        }
    }
}
