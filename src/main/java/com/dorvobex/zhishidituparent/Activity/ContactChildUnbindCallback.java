package com.dorvobex.zhishidituparent.Activity;

import android.util.Log;

import com.google.gson.Gson;
import com.dorvobex.zhishidituparent.bean.ResultData;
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
        Gson gson = new Gson();
        ResultData resultData = gson.fromJson(result, ResultData.class);
        Log.e("----", "==uncon==" + resultData);
        if (resultData.getCode() == 1) {
            activity.handler.sendEmptyMessage(0);
        } else {
            ToastUtil.showToast(activity, 0, resultData.getResultMessage());
        }
    }

    @Override
    public void onError(String msg) {
        LoadingDialogHelper.dismiss();
        ToastUtil.showDataError(activity);
    }
}
