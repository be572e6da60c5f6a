/*
 * Handles the reply to the phone-number check during registration. Code 1 goes on to
 * activity.sendVerifyCode. Any other code clears the phone field and toasts the server message. An
 * unreadable reply or a request error shows a data error. The loading dialog is dismissed first on
 * every path.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.util.Log;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.bean.ResultData;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;

class RegisterCheckPhoneCallback implements ResultListener {
    final RegisterActivity activity;
    RegisterCheckPhoneCallback(RegisterActivity a) { activity = a; }
    @Override
    public void onSuccess(String result) {
        LoadingDialogHelper.dismiss();
        Log.e("-----", "===checknum===" + result);
        // parseOrNull gives null here for a body it cannot read, and the next branch turns that
        // into a data-error toast.
        ResultData mResultData = GsonUtil.parseOrNull(result, ResultData.class);
        if (mResultData == null) {
            ToastUtil.showDataError(activity);
        } else if (mResultData.getCode() == 1) {
            activity.sendVerifyCode();
        } else {
            // Clearing the number means it must be typed again before a new check.
            activity.phoneEdit.setText("");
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
