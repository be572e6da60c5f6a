/*
 * Handles the reply to the phone check that comes before a code is sent. Code 0 starts the SMS
 * countdown. Any other code clears the phone field and shows the server's message, and an
 * unparseable reply shows the data-error toast.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.util.Log;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.bean.ResultData;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;

class GetPasswordCheckPhoneCallback implements ResultListener {
    final GetPasswordActivity activity;

    GetPasswordCheckPhoneCallback(GetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // Dismissed first, so every branch below runs with the loading dialog gone.
        LoadingDialogHelper.dismiss();
        ResultData res = GsonUtil.parseOrNull(result, ResultData.class);
        Log.e("----", "===checkphoneNum==" + result);
        if (res == null) {
            ToastUtil.showDataError(activity);
        } else if (res.getCode() == 0) {
            activity.startCountdown();
        } else {
            // setText("") also fires GetPasswordPhoneWatcher, the listener initViews added to
            // phoneEdit.
            activity.phoneEdit.setText("");
            LoadingDialogHelper.dismiss();
            ToastUtil.showToast(activity, Toast.LENGTH_SHORT, res.getResultMessage());
        }
    }

    @Override
    public void onError(String error) {
        LoadingDialogHelper.dismiss();
        ToastUtil.showDataError(activity);
    }
}
