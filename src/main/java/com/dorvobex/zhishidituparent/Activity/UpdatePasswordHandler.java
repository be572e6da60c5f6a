/*
 * After a successful password change, message 0 dismisses the dialog, stores the new password in
 * preferences, shows a toast and closes the screen.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;

class UpdatePasswordHandler extends Handler {
    final UpdatePasswordActivity activity;

    UpdatePasswordHandler(UpdatePasswordActivity a) {
        activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                LoadingDialogHelper.dismiss();
                // The same value goes under both "user_password" and "password", so a reader of
                // either key sees the new password after commit.
                activity.prefsEditor.putString("user_password", activity.newPassword);
                activity.prefsEditor.putString("password", activity.newPassword);
                activity.prefsEditor.commit();
                Toast.makeText(activity, "修改成功！", Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
        }
    }
}
