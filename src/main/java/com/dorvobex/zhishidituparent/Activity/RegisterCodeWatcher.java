/*
 * Cleans the verification code field as it changes. It trims surrounding whitespace, cuts a
 * trailing Chinese character found by Validator.isChinese, and then refreshes the register button
 * on every change.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvobex.zhishidituparent.core.Validator;

class RegisterCodeWatcher implements TextWatcher {
    final RegisterActivity activity;

    RegisterCodeWatcher(RegisterActivity a) {
        activity = a;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each change, and also after the rewrites of onTextChanged, so the button
        // always reflects the final text.
        activity.updateRegisterButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = s.toString();
        if (!"".equals(content)) {
            if (content.trim().length() != content.length()) {
                activity.codeEdit.setText(content.trim());
                activity.codeEdit.setSelection(content.trim().length());
            }
            // Worked case: "12中" ends in 中, so the field becomes "12" and the caret sits at 2.
            char[] temp = content.toCharArray();
            if (Validator.isChinese(temp[temp.length - 1])) {
                activity.codeEdit.setText(content.subSequence(0, content.length() - 1));
                activity.codeEdit.setSelection(activity.codeEdit.getText().length());
            }
        }
    }
}
