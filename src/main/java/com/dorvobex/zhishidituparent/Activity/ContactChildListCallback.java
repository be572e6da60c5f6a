package com.dorvobex.zhishidituparent.Activity;

import android.util.Log;

import com.google.gson.Gson;
import com.dorvobex.zhishidituparent.bean.ChildListData;
import com.dorvobex.zhishidituparent.bean.LoginData.ChildrenInfo;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;

import java.util.List;

class ContactChildListCallback implements ResultListener {
    final ContactChildActivity activity;

    ContactChildListCallback(ContactChildActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(String result) {
        LoadingDialogHelper.dismiss();
        Gson gson = new Gson();
        Log.e("----", "===2=" + result);
        activity.childListData = gson.fromJson(result, ChildListData.class);
        Log.e("----", "===2=" + activity.childListData.toString());
        if (activity.childListData.getCode() == 1) {
            List<ChildrenInfo> children = activity.childListData.getData().getChildrenInfo();
            if (children != null && children.size() > 0) {
                activity.dataManager.deleteChildrenByParent(activity.parentId);
                for (int i = 0; i < children.size(); i++) {
                    activity.dataManager.saveChildContact("ChildList", children.get(i),
                            activity.childListData.getData().getParentInfo().getParentId());
                }
            }
            activity.refreshList();
        } else {
            LoadingDialogHelper.dismiss();
            ToastUtil.showToast(activity, 0, activity.childListData.getResultMessage());
        }
    }

    @Override
    public void onError(String msg) {
        LoadingDialogHelper.dismiss();
        ToastUtil.showDataError(activity);
    }
}
