/*
 * Runs after the name update succeeds. On message 0 it re-reads the trimmed text from nameInput,
 * stores it as the activity's userName and under PREF_USER_NAME, commits, and closes the screen.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.os.Handler;
import android.os.Message;

import com.dorvobex.zhishidituparent.core.AppConfig;

class NameSaveHandler extends Handler {
    final JiBenXinXiNameActivity activity;

    NameSaveHandler(JiBenXinXiNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The name is read from the field when the message is handled, so the stored value
                // is whatever the field holds at that moment.
                activity.userName = activity.nameInput.getText().toString().trim();
                activity.prefsEditor.putString(AppConfig.PREF_USER_NAME, activity.userName);
                activity.prefsEditor.commit();
                activity.finish();


                break;

            default:
                break;
        }
    }
}
