/*
 * Reports an APK download to MainActivity through three message codes. Code 1 updates the progress
 * dialog, code 2 closes it and opens the file at AppConfig.APK_PATH, and code 3 closes it and
 * shows a failure toast.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;

import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.View.ProgressDialogHelper;

class UpdateHandler extends Handler {
    final MainActivity activity;

    UpdateHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.downloadedSize = msg.arg1;
                activity.totalSize = msg.arg2;
                // arg1 and arg2 carry the downloaded and total sizes; for example, 512 of 2048
                // gives 51200 / 2048 = 25. Multiplying before dividing stops integer division from
                // rounding each partial value to 0. totalSize must be nonzero.
                int progress = (activity.downloadedSize * 100) / activity.totalSize;
                ProgressDialogHelper.updateProgress(progress);
                break;
            case 2:
                ProgressDialogHelper.dismiss();
                File apkFile = new File(AppConfig.APK_PATH);
                activity.openFile(apkFile);
                break;
            case 3:
                ProgressDialogHelper.dismiss();
                Toast.makeText(activity, "下载最新版本失败！", Toast.LENGTH_SHORT).show();
            default:
                break;
        }

    }
}
