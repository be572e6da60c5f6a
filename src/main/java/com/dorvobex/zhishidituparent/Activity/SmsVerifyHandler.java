/*
 * Drives the verification-code button and the SMS results for RegisterActivity. Messages -9 and -8
 * update the countdown text and re-enable the button. Every other message carries an SMS event in
 * arg1, a result in arg2 and a payload in obj. A successful submit calls register once, guarded by
 * requesting, and a successful send shows a toast once, guarded by verifying. A failure closes the
 * loading dialog and may show a toast with the error detail.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

import com.dorvobex.zhishidituparent.core.LogUtil;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;

class SmsVerifyHandler extends Handler {
    final RegisterActivity activity;

    SmsVerifyHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == -9) {
            // The countdown is read from the activity when the message is handled, so the text
            // shows whatever value countdown holds at that moment.
            activity.getCodeButton.setText("重新发送(" + activity.countdown + ")");
        } else if (msg.what == -8) {
            activity.getCodeButton.setClickable(true);
            activity.getCodeButton.setEnabled(true);
            activity.getCodeButton.setTextColor(Color.parseColor("#188ccd"));
            activity.getCodeButton.setText("获取验证码");
        } else {
            int event = msg.arg1;
            int result = msg.arg2;
            Object data = msg.obj;
            // obj must be non-null for every SMS message, because toString is called on it here.
            Log.e("event", "event=" + event + "    " + result + "  " + data.toString());
            // -1: SMS SDK event completed
            if (result == -1) {
                // 3: verification code submitted
                if (event == 3) {
                    // The flag is set after the check, so repeated submit events call register
                    // only once; nothing here resets it.
                    if (!activity.requesting) {
                        activity.register();
                    }
                    activity.requesting = true;
                // 2: verification code sent
                } else if (event == 2) {
                    // The same once-only pattern applies: only the first send event shows the
                    // toast.
                    if (!activity.verifying) {
                        Toast.makeText(activity, "验证码已经发送", Toast.LENGTH_SHORT).show();
                    }
                    activity.verifying = true;
                } else {
                    ((Throwable) data).printStackTrace();
                }
            } else {
                LoadingDialogHelper.dismiss();
                try {
                    Throwable throwable = (Throwable) data;
                    throwable.printStackTrace();

                    // The throwable's message is parsed as a JSON object with status and detail
                    // fields. If it is not JSON, the constructor throws and the empty catch drops
                    // the error without a toast.
                    JSONObject object = new JSONObject(throwable.getMessage());
                    String des = object.optString("detail");
                    int status = object.optInt("status");
                    LogUtil.log("=====ff===", des + "    " + status);
                    // A toast shows only for a positive status with a non-empty detail; status 0
                    // or a missing detail shows nothing.
                    if (status > 0 && !TextUtils.isEmpty(des)) {
                        Toast.makeText(activity, des, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
