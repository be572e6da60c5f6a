/*
 * Handles the change-password reply. Code 1 posts message 0 to the activity's handler, which saves
 * the new password and closes the screen. Other codes show the server's message. Unparseable
 * replies and request failures show a data-error toast.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.util.Log;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.bean.ResultData;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;

class UpdatePasswordCallback implements ResultListener {
    final UpdatePasswordActivity activity;

    UpdatePasswordCallback(UpdatePasswordActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(String result) {
        Log.e("-----", "--1----" + result);
        ResultData mResultData = GsonUtil.parseOrNull(result, ResultData.class);
        Log.e("-----", "------" + result);
        if (mResultData == null) {
            onError(result);
        } else if (mResultData.getCode() == 1) {
            // The loading dialog is left open here. UpdatePasswordHandler dismisses it when it
            // handles message 0.
            activity.handler.sendEmptyMessage(0);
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
