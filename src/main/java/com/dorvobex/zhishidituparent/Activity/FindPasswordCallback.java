/*
 * Handles the reply to a password-reset request from GetPasswordActivity. GsonUtil.parseOrNull
 * turns the body into ForgetpwdData. A null result gives a data-error toast. Code 1 stores the
 * returned data as the login id, clears the saved password in the "Myshare" preferences and opens
 * LoginActivity. Any other code shows the server message.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.bean.ForgetpwdData;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;

class FindPasswordCallback implements ResultListener {
    final GetPasswordActivity activity;

    FindPasswordCallback(GetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LoadingDialogHelper.dismiss();
        // result.toString() is called on the raw string, so a null result throws here before any
        // parsing.
        Log.e("-----", "===findpwd===" + result.toString() + "   ");
        ForgetpwdData pwdData = GsonUtil.parseOrNull(result, ForgetpwdData.class);
        if (pwdData == null) {
            ToastUtil.showDataError(activity);
        } else if (pwdData.getCode() == 1) {
            LoadingDialogHelper.dismiss();
            ToastUtil.showToast(activity, Toast.LENGTH_SHORT, "更改密码成功");

            SharedPreferences prefs = activity.getSharedPreferences("Myshare",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            // The stored password is set to empty, so the login screen that opens next has the
            // login id but no saved password.
            prefsEditor.putString(AppConfig.PREF_USER_LOGIN_ID, pwdData.getData());
            prefsEditor.putString(AppConfig.PREF_USER_PASSWORD, "");
            prefsEditor.commit();
            Intent intent = new Intent(activity,
                    LoginActivity.class);
            activity.startActivity(intent);
        } else {
            LoadingDialogHelper.dismiss();
            ToastUtil.showToast(activity, Toast.LENGTH_SHORT, pwdData.getResultMessage());
        }
    }

    @Override
    public void onError(String error) {
        LoadingDialogHelper.dismiss();
        ToastUtil.showDataError(activity);
    }
}
