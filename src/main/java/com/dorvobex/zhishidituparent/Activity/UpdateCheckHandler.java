/*
 * Reacts to the outcome of an update check. Message 6 shows the progress dialog and starts the
 * download; message 7 tells the user the version is already current.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.View.ProgressDialogHelper;

class UpdateCheckHandler extends Handler {
    final SheZhiActivity activity;
    UpdateCheckHandler(SheZhiActivity a) { activity = a; }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 6) {
            // The dialog is shown first so that UpdateDownloadHandler has a dialog to update when
            // progress messages arrive.
            ProgressDialogHelper.show(activity);
            activity.downloadUpdate();
        } else if (msg.what == 7) {
            Toast.makeText(activity, "已经是最新版本，无需更新！", Toast.LENGTH_SHORT).show();
        }
    }
}
