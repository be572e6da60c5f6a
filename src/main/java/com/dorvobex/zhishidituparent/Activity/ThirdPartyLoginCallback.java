/*
 * Parses with GsonUtil.parseOrNull, so a null reply falls into the failure branch along with non-1
 * codes. On success activity.loggedParent and the parentDao cache are written before the activity
 * is signalled. Both failure paths dismiss LoadingDialogHelper first.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.widget.Toast;

import com.dorvobex.zhishidituparent.Application.LauncherApplication;
import com.dorvobex.zhishidituparent.bean.LoginData;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;

import java.util.List;

/**
 * Handles the third-party login reply. On code 1 it caches the parent and its children, then
 * signals the activity. Otherwise it closes the loading dialog and shows the server message, or a
 * data error when the reply is empty.
 */
class ThirdPartyLoginCallback implements ResultListener {
    final LoginActivity activity;

    ThirdPartyLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String msg) {
        LoginData loginData=GsonUtil.parseOrNull(msg,LoginData.class);
        if(loginData!=null&&loginData.getCode()==1){
            // A code-1 reply is taken to carry data and parentInfo; neither is checked for null
            // here.
            activity.loggedParent=loginData.getData().getParentInfo();
            // The password is blanked before the parent record is stored, so the cache never holds
            // it.
            activity.loggedParent.setPassword("");
            activity.parentDao.saveParent(activity.loggedParent);
            List<LoginData.ChildrenInfo> list=loginData.getData().getChildrenInfo();
            // Null children are skipped. An empty or missing list still completes the login.
            if(list!=null&&list.size()>0){
                for (int i = 0; i < list.size(); i++) {
                    if(list.get(i)!=null){
                        // Children are stored under the parent id from this reply, with the same
                        // "ChildList" key as the own-account login.
                        activity.parentDao.saveChildContact("ChildList", list.get(i),activity.loggedParent.getParentId());//缓存孩子数据
                    }
                }
            }
            // Message 4 is sent only after every child has been saved.
            activity.handler.sendEmptyMessage(4);
        }else{
            LoadingDialogHelper.dismiss();
            // With a null reply the toast shows the data-error text; otherwise the server's
            // resultMessage.
            ToastUtil.showToast(LauncherApplication.getInstance(), Toast.LENGTH_SHORT,loginData==null?"数据异常！":loginData.getResultMessage());
        }
    }

    @Override
    public void onError(String msg) {
        // Unlike the own-account callback, neither path here changes userNotFound.
        LoadingDialogHelper.dismiss();
        ToastUtil.showDataError(LauncherApplication.getInstance());
    }
}
