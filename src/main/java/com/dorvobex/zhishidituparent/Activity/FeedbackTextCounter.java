/*
 * Shows how many of 200 characters remain in the feedback field after each edit. It also keeps the
 * text as it stood before the edit on the activity.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.text.Editable;
import android.text.TextWatcher;

class FeedbackTextCounter implements TextWatcher {
    final FankuiActivity activity;
    FeedbackTextCounter(FankuiActivity a) { activity = a; }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.textBeforeChange = s;
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    @Override
    public void afterTextChanged(Editable s) {
        // For example, 35 characters in the field show 165.
        activity.countView.setText((200 - s.length()) + "");
    }
}
