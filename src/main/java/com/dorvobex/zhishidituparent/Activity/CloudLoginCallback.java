/*
 * Handles the cloud login reply for LoginActivity by parsing it into CloudResult with Gson. A
 * result of 1 with user type "03" sets the user-id preference, stores a parent record with the
 * typed password and goes on to fetchAppInfo for the account. The loading dialog stays open on
 * that path. Any other reply, or a network error, closes the dialog and shows a toast.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dorvobex.zhishidituparent.bean.CloudResult;
import com.dorvobex.zhishidituparent.bean.LoginData;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.HttpCallback;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;

class CloudLoginCallback extends HttpCallback {
    final LoginActivity activity;

    CloudLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String re) {
        Log.e("-------", "===succes==" + re);
        CloudResult cloudResult = new Gson().fromJson(re, CloudResult.class);
        // getResult must hold a decimal integer string, or parseInt throws. For example, "1" goes
        // on to the user-type check, and "0" goes to the message branch.
        if (cloudResult != null && Integer.parseInt(cloudResult.getResult()) == 1) {
            if (cloudResult.getUsertype().equals("03")) {
                // The value stored under PREF_USER_ID is the constant 1, not the cloud id; the
                // cloud id goes into cloudUserId instead.
                activity.prefsEditor.putInt(AppConfig.PREF_USER_ID, 1);
                activity.prefsEditor.commit();
                activity.cloudUserId = cloudResult.getId();
                // The stored parent has the typed password and type "3". Its id is the cloud id,
                // which is also kept in cloudUserId.
                activity.loggedParent = new LoginData.ParentInfo(cloudResult.getId(), "", activity.account, "3");
                activity.loggedParent.setPassword(activity.password);
                activity.parentDao.saveParent(activity.loggedParent);
                // Only the failure branches close the loading dialog; on this path it stays open
                // for fetchAppInfo.
                activity.fetchAppInfo(activity.account);
            } else {
                LoadingDialogHelper.dismiss();
                ToastUtil.showToast(activity, Toast.LENGTH_SHORT,"该帐号不是家长用户！");
            }
        } else {
            LoadingDialogHelper.dismiss();
            // Joining with "" turns a null message into the text "null".
            ToastUtil.showToast(activity, Toast.LENGTH_SHORT,"" + cloudResult.getMsg());
        }
    }

    @Override
    public void onError(Throwable ex) {
        LoadingDialogHelper.dismiss();
        ToastUtil.showToast(activity, Toast.LENGTH_SHORT,"数据异常！");
    }
}
