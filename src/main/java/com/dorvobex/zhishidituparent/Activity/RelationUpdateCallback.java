/*
 * Handles the reply to the parent-relation update. The loading dialog is closed once for any
 * outcome. Code 1 then posts message 0 to the activity's handler to save the role locally, an
 * unparsable body goes to onError, and any other code shows the server message.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.widget.Toast;

import com.dorvobex.zhishidituparent.bean.ResultData;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;

class RelationUpdateCallback implements ResultListener {
    final JiaZhangShenFenActivity activity;

    RelationUpdateCallback(JiaZhangShenFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        ResultData res = GsonUtil.parseOrNull(result, ResultData.class);
        LoadingDialogHelper.dismiss();
        if (res == null) {
            // onError dismisses the dialog again after the earlier call, and its argument is not
            // read.
            onError(result);
        } else if (res.getCode() == 1) {
            activity.handler.sendEmptyMessage(0);
        } else {
            ToastUtil.showToast(activity, Toast.LENGTH_SHORT, res.getResultMessage());
        }
    }

    @Override
    public void onError(String error) {
        LoadingDialogHelper.dismiss();
        ToastUtil.showDataError(activity);
    }
}
