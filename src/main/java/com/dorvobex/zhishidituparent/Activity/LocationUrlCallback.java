/*
 * Runs the first step of the LoginActivity login chain, where the reply carries the service
 * address. The address is committed under PREF_LOCATION_URL before
 * activity.checkLoginName(account) continues the chain. A null or empty body, a code other than 1,
 * or an empty address each end the chain by closing the loading dialog and showing a toast.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dorvobex.zhishidituparent.bean.LocationURLResult;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;

class LocationUrlCallback implements ResultListener {
    final LoginActivity activity;

    LocationUrlCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // Both a null body and "" fall through to the final else branch.
        if (result != null && !"".equals(result)) {
            Gson gson = new Gson();

            Log.e("====", "---locationurl--" + result);
            LocationURLResult res = gson.fromJson(result, LocationURLResult.class);
            if (res.getCode() == 1) {
                if (!TextUtils.isEmpty(res.getData())) {
                    // The address is committed before checkLoginName is called, so it is already
                    // in preferences when the next step starts.
                    activity.prefsEditor.putString(AppConfig.PREF_LOCATION_URL, res.getData());
                    activity.prefsEditor.commit();
                    activity.checkLoginName(activity.account);
                } else {
                    LoadingDialogHelper.dismiss();
                    ToastUtil.showToast(activity, Toast.LENGTH_SHORT, "服务域名地址为空！");
                }
            } else {
                LoadingDialogHelper.dismiss();
                ToastUtil.showToast(activity, Toast.LENGTH_SHORT, res.getResultMessage());
            }
        } else {
            LoadingDialogHelper.dismiss();
            ToastUtil.showToast(activity, Toast.LENGTH_SHORT, "数据异常！");
        }
    }

    @Override
    public void onError(String error) {
        LoadingDialogHelper.dismiss();
        ToastUtil.showToast(activity, Toast.LENGTH_SHORT,
                "数据异常！");
    }
}
