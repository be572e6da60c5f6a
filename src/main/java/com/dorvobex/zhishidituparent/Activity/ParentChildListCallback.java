/*
 * Handles the parent-child relation reply in LoginActivity's login chain. A body containing
 * "isSuccess":"true" is parsed into GetChildListResult. When records is not "0", each row's xszh
 * value is joined with commas and passed to activity.checkLoginNameList. When records is "0", the
 * login is stored directly and MainActivity is opened. Any other body ends the chain with a toast
 * and closes the loading dialog.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.bean.GetChildListResult;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.ResultListener;

class ParentChildListCallback implements ResultListener {
    final LoginActivity activity;

    ParentChildListCallback(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(String result) {
        Log.e("-----------", "------->>>>----suc----" + result);
        if (TextUtils.isEmpty(result)) {
            LoadingDialogHelper.dismiss();
            Toast.makeText(activity, "数据异常！", Toast.LENGTH_SHORT).show();
        } else if (result.contains("\"isSuccess\":\"true\"")) {
            GetChildListResult list = new Gson().fromJson(result,
                    GetChildListResult.class);
            if (list != null) {
                // records is compared as a string, so only exactly "0" counts as having no
                // children.
                if (!"0".equals(list.getRecords())) {
                    String stuNums = "";
                    for (int i = 0; i < list.getRows().size(); i++) {
                        Log.e("----", "-------" + list.getRows().get(i).getXszh());
                        stuNums += list.getRows().get(i).getXszh() + ",";
                    }
                    // Drops the trailing comma; for example, rows a and b build "a,b," which
                    // becomes "a,b". With no rows the string stays empty, and checkLoginNameList
                    // receives "".
                    if (stuNums.contains(",")) {
                        stuNums = stuNums.substring(0, stuNums.lastIndexOf(","));
                    }
                    // The loading dialog stays open here because checkLoginNameList continues the
                    // chain.
                    activity.checkLoginNameList(stuNums);
                } else {
                    LoadingDialogHelper.dismiss();
                    // With no children, the stored values match ChildListCallback's success path:
                    // login way 0, role 3, and the account as user name.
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
                    if (activity.sdkVersion > 5) {
                        activity.overridePendingTransition(R.anim.zoom_enter,
                                R.anim.zoom_exit);
                    }
                    activity.finish();
                }
            } else {
                LoadingDialogHelper.dismiss();
                Toast.makeText(activity, "数据异常！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "获取亲子关系失败！", Toast.LENGTH_SHORT).show();
            LoadingDialogHelper.dismiss();
        }
    }

    @Override
    public void onError(String error) {
        LoadingDialogHelper.dismiss();
        Toast.makeText(activity, "数据异常！", Toast.LENGTH_SHORT).show();
    }
}
