/*
 * Relays download progress to the progress dialog and ends the update flow. Message 1 carries
 * progress in arg1 and arg2. Message 2 marks completion and opens the file at AppConfig.APK_PATH.
 * Message 3 marks failure. Other messages are ignored.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;

import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.View.ProgressDialogHelper;

class UpdateDownloadHandler extends Handler {
    final SheZhiActivity activity;

    UpdateDownloadHandler(SheZhiActivity a) {
        activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.downloadedSize = msg.arg1;
                activity.totalSize = msg.arg2;
                // The percentage is done times 100 over total in integer arithmetic; for example,
                // 512 of 2048 gives 25. arg2 must be non-zero.
                ProgressDialogHelper.updateProgress(activity.downloadedSize * 100 / activity.totalSize);
                break;
            case 2:
                ProgressDialogHelper.dismiss();
                Toast.makeText(activity, "寻知图apk下载完成", Toast.LENGTH_LONG).show();
                // The file comes from the fixed AppConfig.APK_PATH, not from the message.
                File file = new File(AppConfig.APK_PATH);
                activity.openFile(file);
                break;
            case 3:
                ProgressDialogHelper.dismiss();
                Toast.makeText(activity, "下载最新版本失败！", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
