/*
 * Handles the reply to the name update from JiBenXinXiNameActivity. When the parsed body has code
 * 1, the dialog is closed and message 0 is posted to the activity's handler, which saves the name.
 * An unparsable body is routed to onError, and any other code shows the server message.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.widget.Toast;

import com.dorvobex.zhishidituparent.bean.ResultData;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;

class NameUpdateCallback implements ResultListener {
    final JiBenXinXiNameActivity activity;

    NameUpdateCallback(JiBenXinXiNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        ResultData res = GsonUtil.parseOrNull(result, ResultData.class);
        if (res == null) {
            // Passing the body to onError reuses its dismiss-and-toast path; the argument itself
            // is not read there.
            onError(result);
        } else if (res.getCode() == 1) {
            LoadingDialogHelper.dismiss();
            activity.handler.sendEmptyMessage(0);
        } else {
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
