/*
 * Handler that reacts only to message 6. It shows a ProgressDialogHelper dialog on the activity,
 * then calls downloadUpdate.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.os.Handler;
import android.os.Message;

import com.dorvobex.zhishidituparent.View.ProgressDialogHelper;

class MainUpdateCheckHandler extends Handler {
    final MainActivity activity;

    MainUpdateCheckHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only message 6 is handled. It shows the progress dialog, then starts downloadUpdate.
        if (msg.what == 6) {
            // The dialog is shown before the download call, so it is already up when the download
            // starts.
            ProgressDialogHelper.show(activity);
            activity.downloadUpdate();
        }
    }
}
