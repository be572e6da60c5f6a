/*
 * Applies the server's new-reply flag to MainActivity. The value is written to PREF_NEW_TIPS
 * through preferencesEditor, mirrored in unreadState, and decides whether badgeView is shown.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.view.View;

import com.dorvobex.zhishidituparent.bean.ResultData;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.ToastUtil;

/**
 * Sets the unread flag from the reply. Code 1 stores 1 in PREF_NEW_TIPS and unreadState; any other
 * code stores 0.
 */
class FeedbackFlagCallback implements ResultListener {
    final MainActivity activity;

    FeedbackFlagCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        ResultData data = GsonUtil.parseOrNull(s, ResultData.class);
        // Only a parsed reply touches the flag; a null parse result goes to onError.
        if (data == null) {
            onError(s);
            return;
        }
        if (data.getCode() == 1) {
            activity.preferencesEditor.putInt(AppConfig.PREF_NEW_TIPS, 1);
            activity.unreadState = 1;
            // The badge stays hidden while tab 4 is current, even when there are unread items.
            if (MainActivity.currentTab == 4) {
                activity.badgeView.setVisibility(View.GONE);
            } else {
                activity.badgeView.setVisibility(View.VISIBLE);
            }
        } else {
            activity.preferencesEditor.putInt(AppConfig.PREF_NEW_TIPS, 0);
            activity.unreadState = 0;
            activity.badgeView.setVisibility(View.GONE);
        }
        // One commit covers the preference written in either branch.
        activity.preferencesEditor.commit();
    }

    @Override
    public void onError(String s) {
        // An error only shows the data-error toast and leaves the stored flag, unreadState and
        // badge as they were.
        ToastUtil.showDataError(activity);
    }
}
