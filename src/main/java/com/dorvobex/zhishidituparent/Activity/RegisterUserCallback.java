/*
 * Handles the registration reply for RegisterActivity. On code 1 it stores the new login id and
 * password in preferences, reports RESULT_OK and closes the screen. Otherwise it shows the
 * server's message, or a data-error toast when the reply cannot be parsed. Every branch dismisses
 * the loading dialog.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.bean.ResultData;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;

class RegisterUserCallback implements ResultListener {
    final RegisterActivity activity;
    RegisterUserCallback(RegisterActivity a) { activity = a; }
    @Override
    public void onSuccess(String result) {
        ResultData mResultData = GsonUtil.parseOrNull(result, ResultData.class);
        Log.e("-----", "===RegisterUser===" + result);
        if (mResultData == null) {
            LoadingDialogHelper.dismiss();
            ToastUtil.showDataError(activity);
        } else if (mResultData.getCode() == 1) {
            LoadingDialogHelper.dismiss();
            Toast.makeText(activity, "注册成功！", Toast.LENGTH_SHORT).show();
            // Both values are read from the activity's fields rather than from the reply. They are
            // committed before finish, so they are stored by the time the caller resumes.
            activity.prefsEditor.putString(AppConfig.PREF_USER_LOGIN_ID, activity.userName);
            activity.prefsEditor.putString(AppConfig.PREF_USER_PASSWORD, activity.password);
            activity.prefsEditor.commit();
            // RESULT_OK must be set before finish for the starting activity to see it.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            LoadingDialogHelper.dismiss();
            ToastUtil.showToast(activity, Toast.LENGTH_SHORT, mResultData.getResultMessage());
        }
    }
    @Override
    public void onError(String msg) {
        LoadingDialogHelper.dismiss();
        ToastUtil.showDataError(activity);
    }
}
