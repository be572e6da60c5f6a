/*
 * Applies the account field's cleanup to registerPasswordInput. Surrounding whitespace is trimmed,
 * a trailing character for which isChineseChar is true is removed, and the caret moves to the end
 * each time.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.text.Editable;
import android.text.TextWatcher;

class CloudPasswordWatcher implements TextWatcher {
    final LoginActivity activity;

    CloudPasswordWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();
        // Empty input is ignored, which guarantees ch[ch.length - 1] exists.
        if (!"".equals(str)) {
            // Whitespace at either end is trimmed away and the caret is put at the end of the
            // result.
            if (str.trim().length() != str.length()) {
                // Because setText calls back into this watcher, the trimmed text is checked again
                // in a nested onTextChanged.
                activity.registerPasswordInput.setText(str.trim());
                activity.registerPasswordInput.setSelection(str.trim().length());
            }
            char[] ch = str.toCharArray();
            // The last character alone is examined, and it is dropped when it is Chinese.
            if (activity.isChineseChar(ch[ch.length - 1])) {
                activity.registerPasswordInput.setText(str.subSequence(0, str.length() - 1));
                // Taking the caret from getText().length() keeps it valid whatever length the new
                // text has; for "pw12中" it ends at 4.
                activity.registerPasswordInput.setSelection(activity.registerPasswordInput.getText().length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
