/*
 * Watches the registration user-name field. Its edits to userNameEdit follow the same order as the
 * login watchers, then it updates the register button.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvobex.zhishidituparent.core.Validator;

class RegisterUserNameWatcher implements TextWatcher {
    final RegisterActivity activity;

    RegisterUserNameWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Applies the same trimming and trailing Chinese character filter as the login fields, here to
     * userNameEdit.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();
        if (!"".equals(str)) {
            if (str.trim().length() != str.length()) {
                // The nested callback from this setText finds nothing left to trim.
                activity.userNameEdit.setText(str.trim());
                activity.userNameEdit.setSelection(str.trim().length());
            }
            // ch comes from the original str, so text ending in a space is tested on the space.
            char[] ch = str.toCharArray();
            // Worked case: "tom中" loses 中 and the caret moves to 3.
            if (Validator.isChinese(ch[ch.length - 1])) {
                activity.userNameEdit.setText(str.subSequence(0, str.length() - 1));
                activity.userNameEdit.setSelection(activity.userNameEdit.getText().length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The register button state is refreshed after every change, including the rewrites above.
        activity.updateRegisterButton();
    }
}
