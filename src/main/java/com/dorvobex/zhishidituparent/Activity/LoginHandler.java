/*
 * Receives login outcomes from LoginActivity as message codes and turns a successful one into a
 * stored session. Codes 4 and 0 both copy fields of activity.loggedParent into the activity's
 * prefsEditor, commit them, open MainActivity and finish the login screen. The two codes differ
 * only in the stored password and login way. Code 5 shows a failure toast, and any other code only
 * closes the loading dialog, which is dismissed first for every message. loggedParent must be set
 * before code 4 or 0 is sent.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.core.AppConfig;

class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        LoadingDialogHelper.dismiss();
        switch (msg.what) {
            // Code 4 stores an empty password with login way 1, whereas code 0 keeps the typed
            // password with login way 0.
            case 4:
                LoadingDialogHelper.dismiss();
                activity.prefsEditor.putString(AppConfig.PREF_USER_ID, activity.loggedParent.getParentId());
                activity.prefsEditor.putString(AppConfig.PREF_LOGIN_ID, activity.loggedParent.getParentLoginName());
                activity.prefsEditor.putString(AppConfig.PREF_PASSWORD, "");
                activity.prefsEditor.putInt(AppConfig.PREF_LOGIN_WAY, 1);
                activity.prefsEditor.putString(AppConfig.PREF_USER_NAME, activity.loggedParent.getParentRealName());
                // parentType is parsed into the int role, and a null value falls back to role 3; a
                // non-numeric string makes Integer.parseInt throw NumberFormatException.
                if (activity.loggedParent.getParentType() != null) {
                    activity.prefsEditor.putInt(AppConfig.PREF_ROLE, Integer.parseInt(activity.loggedParent.getParentType()));
                } else {
                    activity.prefsEditor.putInt(AppConfig.PREF_ROLE, 3);
                }
                activity.prefsEditor.putBoolean(AppConfig.PREF_OUT_FLAG, false);
                activity.prefsEditor.commit();
                Intent intent1 = new Intent(
                        activity,
                        MainActivity.class);
                activity.startActivity(intent1);
                // The zoom animation is applied only when sdkVersion is above 5, and it follows
                // startActivity so that it affects this transition.
                if (activity.sdkVersion > 5) {
                    activity.overridePendingTransition(R.anim.zoom_enter,
                            R.anim.zoom_exit);
                }
                activity.finish();
                break;
            case 0:
                //登录成功
                LoadingDialogHelper.dismiss();
                activity.prefsEditor.putString(AppConfig.PREF_USER_ID, activity.loggedParent.getParentId());
                activity.prefsEditor.putString(AppConfig.PREF_LOGIN_ID, activity.loggedParent.getParentLoginName());
                activity.prefsEditor.putString(AppConfig.PREF_PASSWORD, activity.password);
                activity.prefsEditor.putInt(AppConfig.PREF_LOGIN_WAY, 0);
                activity.prefsEditor.putString(AppConfig.PREF_USER_NAME, activity.loggedParent.getParentRealName());
                // The same role rule applies as for code 4: null gives role 3, and otherwise the
                // string must parse as an int.
                if (activity.loggedParent.getParentType() != null) {
                    activity.prefsEditor.putInt(AppConfig.PREF_ROLE, Integer.parseInt(activity.loggedParent.getParentType()));
                } else {
                    activity.prefsEditor.putInt(AppConfig.PREF_ROLE, 3);
                }
                activity.prefsEditor.putBoolean(AppConfig.PREF_OUT_FLAG, false);
                activity.prefsEditor.commit();
                Intent intent = new Intent(
                        activity,
                        MainActivity.class);
                activity.startActivity(intent);
                if (activity.sdkVersion > 5) {
                    activity.overridePendingTransition(R.anim.zoom_enter,
                            R.anim.zoom_exit);
                }
                activity.finish();

                break;
            // Code 5 only shows a toast, because the dialog was already closed at the top.
            case 5:
                Toast.makeText(activity, "登录失败！", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }

    }
}
