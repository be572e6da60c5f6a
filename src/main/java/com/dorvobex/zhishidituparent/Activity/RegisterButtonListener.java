package com.dorvobex.zhishidituparent.Activity;

import android.view.View;

import com.dorvobex.zhishidituparent.core.DebouncedClickListener;

/**
 * Debounced register button. The base hook runs first, then loginRegisteredUser.
 */
class RegisterButtonListener extends DebouncedClickListener {
    final LoginActivity activity;

    RegisterButtonListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidClick(View view) {
        super.onValidClick(view);
        activity.loginRegisteredUser();
    }
}
