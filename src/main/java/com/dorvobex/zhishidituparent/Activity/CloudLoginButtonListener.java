/*
 * Routes the cloud tab's login button clicks that DebouncedClickListener accepts to
 * LoginActivity.loginCloudAccount, and holds the activity for the listener's whole lifetime.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.view.View;

import com.dorvobex.zhishidituparent.core.DebouncedClickListener;

/**
 * Debounced login button of the cloud tab. The base hook runs first, then loginCloudAccount.
 */
class CloudLoginButtonListener extends DebouncedClickListener {
    final LoginActivity activity;

    CloudLoginButtonListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidClick(View view) {
        super.onValidClick(view);
        activity.loginCloudAccount();
    }
}
