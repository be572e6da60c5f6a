/*
 * Handles the location reply for LoginActivity through the xUtils CommonCallback interface. A
 * reply passes only if it holds the "success" code both as raw text and after Gson parsing, and
 * has at least one data entry. The first entry's busTenant is then saved to preferences and passed
 * to fetchLocationInfo, with the loading dialog left open. Every failure path closes the dialog,
 * and every one except cancellation shows a toast.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dorvobex.zhishidituparent.bean.LocationResult;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;

import org.xutils.common.Callback;

class LocationCallback implements Callback.CommonCallback<String> {
    final LoginActivity activity;

    LocationCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public void handleLocationResult(String re) {
        Log.e("-----", "---------location-------" + re);
        // The raw-text test runs before Gson. A reply that does not contain the exact text
        // "code":"success", with no spaces around the colon, is never parsed.
        if (re != null && !"".equals(re) && re.contains("\"code\":\"success\"")) {
            LocationResult result = new Gson().fromJson(re, LocationResult.class);
            if (result != null && result.getCode().equals("success")) {
                if (result.getData() != null && result.getData().size() > 0) {
                    // Only the first data entry is read; any later entries are ignored.
                    activity.busTenant = result.getData().get(0).getBusTenant();
                    activity.prefsEditor.putString(AppConfig.PREF_LOCATION, activity.busTenant);
                    activity.prefsEditor.commit();
                    activity.fetchLocationInfo(activity.busTenant);
                } else {
                    LoadingDialogHelper.dismiss();
                    ToastUtil.showToast(activity, Toast.LENGTH_SHORT,"该帐号尚未绑定孩子账户，不能登录！");
                }
            } else {
                LoadingDialogHelper.dismiss();
                ToastUtil.showToast(activity, Toast.LENGTH_SHORT,"获取location数据异常！");
            }
        } else {
            LoadingDialogHelper.dismiss();
            ToastUtil.showToast(activity, Toast.LENGTH_SHORT,"获取location数据异常！");
        }
    }

    @Override
    public void onSuccess(String result) {
        handleLocationResult(result);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        LoadingDialogHelper.dismiss();
        ToastUtil.showToast(activity, Toast.LENGTH_SHORT,"获取location数据异常！");
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        LoadingDialogHelper.dismiss();
    }

    /**
     * Nothing runs here; the other callbacks already handle the loading dialog.
     */
    @Override
    public void onFinished() {

    }
}
