/*
 * Drives the password-recovery screen from messages. Message -9 refreshes the countdown label on
 * the code button and -8 re-enables that button; any other message carries an event in arg1, a
 * result in arg2 and a payload in obj. A result of -1 with event 3 switches from step one to step
 * two, and event 2 shows that the code was sent. The passwordSubmitted and codeRequested flags
 * make each of those effects happen once. Any other result treats obj as a Throwable whose message
 * is read as JSON to find an error to show.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.core.LogUtil;

import org.json.JSONObject;

class GetPasswordHandler extends Handler {
    final GetPasswordActivity activity;

    GetPasswordHandler(GetPasswordActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if (msg.what == -9) {
            // The label uses whatever value the activity's countdown field holds when the message
            // is handled.
            activity.getCodeButton.setText("重新发送(" + activity.countdown + ")");
        } else if (msg.what == -8) {
            activity.getCodeButton.setClickable(true);
            activity.getCodeButton.setEnabled(true);
            activity.getCodeButton.setTextColor(Color.parseColor("#188ccd"));
            activity.getCodeButton.setText("获取验证码");
        } else {
            LoadingDialogHelper.dismiss();
            int event = msg.arg1;
            int result = msg.arg2;
            Object data = msg.obj;
            // obj must be non-null for every message that reaches this branch, since its toString
            // is called for the log.
            Log.e("event", "event=" + event + "    " + result + "  " + data.toString());
            if (result == -1) {
                if (event == 3) {
                    if (!activity.passwordSubmitted) {
                        activity.stepOneLayout.setVisibility(View.GONE);
                        activity.stepTwoLayout.setVisibility(View.VISIBLE);
                    }
                    activity.passwordSubmitted = true;
                } else if (event == 2) {
                    if (!activity.codeRequested)
                        Toast.makeText(activity, "验证码已经发送", Toast.LENGTH_SHORT).show();
                    activity.codeRequested = true;
                } else {
                    ((Throwable) data).printStackTrace();
                }
            } else {
                try {
                    Throwable throwable = (Throwable) data;
                    throwable.printStackTrace();
                    // The throwable's message is parsed as a JSON object. For example, status 400
                    // with a non-empty detail shows that detail, while status 0 or an empty detail
                    // shows nothing, and a message that is not JSON is caught below.
                    JSONObject object = new JSONObject(throwable.getMessage());
                    String detail = object.optString("detail");
                    int status = object.optInt("status");
                    LogUtil.log("=====ff===", detail + "    " + status);
                    if (status > 0 && !TextUtils.isEmpty(detail))
                        Toast.makeText(activity, detail, Toast.LENGTH_SHORT).show();
                } catch (Exception exception) {
                    // error details that cannot be parsed are ignored
                }
            }
        }
    }
}
