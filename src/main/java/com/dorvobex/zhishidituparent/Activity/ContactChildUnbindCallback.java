/*
 * Handles the unbind reply for ContactChildActivity. Code 1 posts message 0 to the activity's
 * handler, which does the local clean-up. Other codes show the server's message, and an
 * unparseable reply shows a generic data-error toast.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.util.Log;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.bean.ResultData;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;

class ContactChildUnbindCallback implements ResultListener {
    final ContactChildActivity activity;

    ContactChildUnbindCallback(ContactChildActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(String result) {
        LoadingDialogHelper.dismiss();
        ResultData resultData = GsonUtil.parseOrNull(result, ResultData.class);
        Log.e("----", "==uncon==" + resultData);
        if (resultData == null) {
            onError(result);
        } else if (resultData.getCode() == 1) {
            // The store and list updates run in the handler's case 0, on the handler's thread, not
            // in this callback.
            activity.handler.sendEmptyMessage(0);
        } else {
            ToastUtil.showToast(activity, Toast.LENGTH_SHORT, resultData.getResultMessage());
        }
    }

    @Override
    public void onError(String msg) {
        LoadingDialogHelper.dismiss();
        ToastUtil.showDataError(activity);
    }
}
