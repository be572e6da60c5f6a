/*
 * Removes edge whitespace and a Chinese last character from the registration password field as it
 * changes. After every edit it asks RegisterActivity to re-evaluate the register button.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvobex.zhishidituparent.core.Validator;

class RegisterPasswordWatcher implements TextWatcher {
    final RegisterActivity activity;

    RegisterPasswordWatcher(RegisterActivity a) {
        activity = a;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each change, including the nested changes caused by setText below, so the
        // button state follows the final text.
        activity.updateRegisterButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = s.toString();
        if (!"".equals(content)) {
            // The trimmed length differs only when spaces sit at an end. Rewriting the field
            // re-enters this watcher with the trimmed text.
            if (content.trim().length() != content.length()) {
                activity.passwordEdit.setText(content.trim());
                activity.passwordEdit.setSelection(content.trim().length());
            }
            // Only the last character is tested with Validator.isChinese. The array is non-empty
            // because content is not empty.
            char[] temp = content.toCharArray();
            if (Validator.isChinese(temp[temp.length - 1])) {
                activity.passwordEdit.setText(content.subSequence(0, content.length() - 1));
                activity.passwordEdit.setSelection(activity.passwordEdit.getText().length());
            }
        }
    }
}
