/*
 * Handles the own-account login reply. The body is parsed with Gson. A failure closes the loading
 * dialog, shows the server message or a data error, and sets userNotFound. A success stores the
 * parent with the typed password, caches each child under that parent's id, and sends message 0 to
 * activity.handler. A network error resets userNotFound and shows a data error.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dorvobex.zhishidituparent.Application.LauncherApplication;
import com.dorvobex.zhishidituparent.bean.LoginData;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;

import java.util.List;

class OwnAccountLoginCallback implements ResultListener {
    final LoginActivity activity;

    OwnAccountLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        Gson gson = new Gson();
        Log.e("====", "-----" + result);

        // Gson returns null for an empty body, which the null branch below handles.
        LoginData res = gson.fromJson(result, LoginData.class);
        Message message = new Message();
        if (res == null || res.getCode() != 1) {
            LoadingDialogHelper.dismiss();
            if (res != null) {
                ToastUtil.showToast(LauncherApplication.getInstance(), Toast.LENGTH_SHORT, res.getResultMessage());
            } else {
                ToastUtil.showDataError(LauncherApplication.getInstance());
            }
            // userNotFound becomes 1 only when the server message contains "用户名不存在". Every other
            // outcome resets it to 0, so it describes the most recent reply only.
            if ((res != null) && res.getResultMessage() != null && res.getResultMessage().contains("用户名不存在")) {
                activity.userNotFound = 1;
            } else {
                activity.userNotFound = 0;
            }
        } else {
            activity.userNotFound = 0;
            activity.loggedParent = res.getData().getParentInfo();
            // The password typed on the login screen is stored with the parent record; the
            // third-party login blanks it instead.
            activity.loggedParent.setPassword(activity.password);
            activity.parentDao.saveParent(activity.loggedParent);
            List<LoginData.ChildrenInfo> childrenInfo = res.getData().getChildrenInfo();
            //存放孩子信息
            if (childrenInfo != null) {
                if (childrenInfo.size() > 0) {
                    for (int i = 0; i < childrenInfo.size(); i++) {
                        // Each child is keyed to the parent id just taken from the reply.
                        activity.parentDao.saveChildContact("ChildList", childrenInfo.get(i),
                                activity.loggedParent.getParentId());
                    }
                }
            }
            // The message is sent only after the parent and all children are saved.
            activity.handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("------", "---error---" + error);
        // A failed request also clears the flag, so a user-not-found result from an earlier
        // attempt does not carry over.
        activity.userNotFound = 0;
        LoadingDialogHelper.dismiss();
        ToastUtil.showDataError(LauncherApplication.getInstance());
    }
}
