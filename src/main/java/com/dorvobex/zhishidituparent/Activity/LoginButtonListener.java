package com.dorvobex.zhishidituparent.Activity;

import android.view.View;

import com.dorvobex.zhishidituparent.core.DebouncedClickListener;

/**
 * Debounced login button of the own-account tab. The base hook runs first, then loginOwnAccount.
 */
class LoginButtonListener extends DebouncedClickListener {
    final LoginActivity activity;

    LoginButtonListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidClick(View view) {
        super.onValidClick(view);
        activity.loginOwnAccount();
    }
}
