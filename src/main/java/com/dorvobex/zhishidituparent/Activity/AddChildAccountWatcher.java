/*
 * Keeps the child-account field of AddChildIdActivity free of leading or trailing whitespace and
 * of a Chinese last character, rewriting the field as the user types.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.text.Editable;
import android.text.TextWatcher;

class AddChildAccountWatcher implements TextWatcher {
    final AddChildIdActivity activity;

    AddChildAccountWatcher(AddChildIdActivity a) {
        activity = a;
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = s.toString();
        if (!"".equals(content)) {
            // The trimmed length differs only when there is whitespace at either end. setText
            // fires this watcher again with the trimmed text, and the cursor is moved to the end.
            if (content.trim().length() != content.length()) {
                activity.accountInput.setText(content.trim());
                activity.accountInput.setSelection(content.trim().length());
            }
            // Only the last character is tested, so a Chinese character inside the text stays.
            // Content is non-empty here, so the index is valid.
            char lastChar = content.charAt(content.length() - 1);
            if (activity.isChineseChar(lastChar)) {
                activity.accountInput.setText(content.subSequence(0,
                        content.length() - 1));
                activity.accountInput.setSelection(activity.accountInput.getText().length());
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
