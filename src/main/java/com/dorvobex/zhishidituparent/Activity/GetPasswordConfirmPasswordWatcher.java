/*
 * Strips leading and trailing whitespace from the confirm-password field and removes a last
 * character that isChineseChar accepts. After every edit the activity refreshes its next button.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.text.Editable;
import android.text.TextWatcher;

class GetPasswordConfirmPasswordWatcher implements TextWatcher {
    final GetPasswordActivity activity;

    GetPasswordConfirmPasswordWatcher(GetPasswordActivity activity) {
        this.activity = activity;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        String str = s.toString();
        // Empty text is skipped, which also keeps ch[ch.length - 1] from indexing an empty array.
        if (!"".equals(str)) {
            if (str.trim().length() != str.length()) {
                // Replacing the text calls this watcher again with the trimmed value, and the
                // cursor is moved to its end.
                activity.confirmPasswordEdit.setText(str.trim());
                activity.confirmPasswordEdit.setSelection(str.trim().length());
            }
            char[] ch = str.toCharArray();
            // Only the last character is tested, and a match is removed by cutting the text back
            // by one.
            if (activity.isChineseChar(ch[ch.length - 1])) {
                activity.confirmPasswordEdit.setText(str.subSequence(0, str.length() - 1));
                activity.confirmPasswordEdit.setSelection(activity.confirmPasswordEdit.getText().length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateNextButton();
    }
}
