/*
 * Keeps leading and trailing blanks out of the name field as the user types, and shows the clear
 * button on every change.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class NameTextWatcher implements TextWatcher {
    final JiBenXinXiNameActivity activity;

    NameTextWatcher(JiBenXinXiNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        activity.clearButton.setVisibility(View.VISIBLE);
        String str = s.toString();
        if (!"".equals(str)) {
            // When trimming changes the length, the trimmed text is written back and the cursor is
            // moved to its end; for example, " ab " becomes "ab" with the cursor at 2. setText
            // fires this watcher again, but the trimmed text passes the check, so the cycle stops.
            if (str.trim().length() != str.length()) {
                activity.nameInput.setText(str.trim());
                activity.nameInput.setSelection(str.trim().length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

}
