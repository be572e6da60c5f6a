/*
 * Handles the reply to a child-list request made from LoginActivity. The body is parsed with Gson
 * into YunChildData, and each child entry whose result flag is set is saved through the activity's
 * parentDao. The login is then stored in the activity's shared prefsEditor and MainActivity is
 * opened. Every failure path closes the loading dialog and shows a toast instead, which leaves the
 * user on the login screen. The handler reads cloudUserId, account, password and sdkVersion from
 * the activity, so those must be set before the request is sent.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.bean.LoginData;
import com.dorvobex.zhishidituparent.bean.YunChildData;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.ResultListener;

class ChildListCallback implements ResultListener {
    final LoginActivity activity;

    ChildListCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        Log.e("----", "==suc==" + result);
        // A null or empty body has nothing to parse, so the dialog is closed here because no later
        // branch runs.
        if (TextUtils.isEmpty(result)) {
            LoadingDialogHelper.dismiss();
            Toast.makeText(activity, "获取数据失败！", Toast.LENGTH_SHORT).show();
        } else {
            YunChildData child = new Gson().fromJson(result, YunChildData.class);
            if (child.getData() != null && child.getData().size() > 0) {
                Log.e("----", "==suc=1=" + child.getData().get(0).getExternalCasUserId());
            }
            // Code 1 is the success code; any other code shows the server's result message.
            if (child.getCode() == 1) {
                if (child.getData() != null) {
                    for (int i = 0; i < child.getData().size(); i++) {
                        // Only entries flagged by isResult are saved, and the last two
                        // ChildrenInfo fields are passed as empty strings.
                        if (child.getData().get(i).isResult()) {
                            LoginData.ChildrenInfo childInfo = new LoginData.ChildrenInfo(child.getData().get(i).getUserId(),
                                    child.getData().get(i).getExternalCasUserId(), "", "");
                            activity.parentDao.saveChildContact("ChildList", childInfo, activity.cloudUserId);
                        }
                    }
                    LoadingDialogHelper.dismiss();
                    // Login way 0 and role 3 are stored as fixed values here, and the account
                    // doubles as the user name; commit writes them synchronously before
                    // MainActivity is started.
                    activity.prefsEditor.putString(AppConfig.PREF_USER_ID, activity.cloudUserId);
                    activity.prefsEditor.putString(AppConfig.PREF_LOGIN_ID, activity.account);
                    activity.prefsEditor.putString(AppConfig.PREF_PASSWORD, activity.password);
                    activity.prefsEditor.putInt(AppConfig.PREF_LOGIN_WAY, 0);
                    activity.prefsEditor.putString(AppConfig.PREF_USER_NAME, activity.account);
                    activity.prefsEditor.putInt(AppConfig.PREF_ROLE, 3);
                    activity.prefsEditor.putBoolean(AppConfig.PREF_OUT_FLAG, false);
                    activity.prefsEditor.commit();
                    Intent intent = new Intent(
                            activity,
                            MainActivity.class);
                    activity.startActivity(intent);
                    // The zoom transition is applied only when sdkVersion is above 5, and it is
                    // called after startActivity so that it applies to this transition.
                    if (activity.sdkVersion > 5) {
                        activity.overridePendingTransition(R.anim.zoom_enter,
                                R.anim.zoom_exit);
                    }
                    activity.finish();
                } else {
                    LoadingDialogHelper.dismiss();
                    Toast.makeText(activity, "获取数据失败！", Toast.LENGTH_SHORT).show();
                }
            } else {
                LoadingDialogHelper.dismiss();
                Toast.makeText(activity, child.getResultMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }


    @Override
    public void onError(String error) {
        LoadingDialogHelper.dismiss();
        Toast.makeText(activity, "数据异常！", Toast.LENGTH_SHORT).show();

    }

}
