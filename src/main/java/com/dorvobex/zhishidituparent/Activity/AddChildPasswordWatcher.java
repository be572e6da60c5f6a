package com.dorvobex.zhishidituparent.Activity;

import android.text.Editable;
import android.text.TextWatcher;

class AddChildPasswordWatcher implements TextWatcher {
    final AddChildIdActivity activity;

    AddChildPasswordWatcher(AddChildIdActivity a) {
        activity = a;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        String content = s.toString();
        if (!"".equals(content)) {
            if (content.trim().length() != content.length()) {
                activity.passwordInput.setText(content.trim());
                activity.passwordInput.setSelection(content.trim().length());
            }
            char[] temp = content.toCharArray();
            char mid = temp[temp.length - 1];
            if (activity.isChineseChar(mid)) {
                activity.passwordInput.setText(content.subSequence(0,
                        content.length() - 1));
                Editable edit2 = activity.passwordInput.getText();
                int len2 = edit2.length();
                activity.passwordInput.setSelection(len2);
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
