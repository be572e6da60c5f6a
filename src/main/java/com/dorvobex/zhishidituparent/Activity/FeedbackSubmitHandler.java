/*
 * Ends the feedback submit screen when message 0 arrives. It shows a success toast, reports
 * RESULT_OK to the caller and finishes; other messages are ignored.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.core.ToastUtil;

class FeedbackSubmitHandler extends Handler {
    final FankuiActivity activity;
    FeedbackSubmitHandler(FankuiActivity a) { activity = a; }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                ToastUtil.showToast(activity, Toast.LENGTH_SHORT, "提交成功！");
                // setResult has to come before finish so that the starting activity receives
                // RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
        }
    }
}
