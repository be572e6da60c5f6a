/*
 * On message 0, stores the activity's selected parentType as PREF_ROLE, commits, and closes
 * JiaZhangShenFenActivity; other messages are ignored. RelationUpdateCallback posts message 0 once
 * the server accepts the change.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.os.Handler;
import android.os.Message;

import com.dorvobex.zhishidituparent.core.AppConfig;

class RelationSaveHandler extends Handler {
    final JiaZhangShenFenActivity activity;

    RelationSaveHandler(JiaZhangShenFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.prefsEditor.putInt(AppConfig.PREF_ROLE, activity.parentType);
                activity.prefsEditor.commit();
                activity.finish();

                break;

            default:
                break;
        }
    }
}
