/*
 * Handles the child-list reply for ContactChildActivity. It parses the reply, replaces the stored
 * children of the parent with the server's list, and redraws the screen. On an error code it shows
 * the server's message. An unparseable reply, or a success code with no data, is passed to
 * onError.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.util.Log;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.bean.ChildListData;
import com.dorvobex.zhishidituparent.bean.LoginData.ChildrenInfo;
import com.dorvobex.zhishidituparent.core.GsonUtil;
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
        Log.e("----", "===2=" + result);
        activity.childListData = GsonUtil.parseOrNull(result, ChildListData.class);
        // && binds tighter than ||, so this reads as a null parse or a code of 1 with null data. A
        // reply with another code and null data goes on to the else branch and shows its message.
        if (activity.childListData == null
                || activity.childListData.getCode() == 1 && activity.childListData.getData() == null) {
            onError(result);
            return;
        }
        Log.e("----", "===2=" + activity.childListData.toString());
        if (activity.childListData.getCode() == 1) {
            List<ChildrenInfo> children = activity.childListData.getData().getChildrenInfo();
            // An empty list is the server's word that no child is bound any more.
            if (children != null) {
                // Rows for activity.parentId are deleted before saving, so the store holds the
                // reply's list rather than adding to the old one. Each child is saved under the
                // parent id from the reply's parentInfo.
                activity.dataManager.deleteChildrenByParent(activity.parentId);
                for (int i = 0; i < children.size(); i++) {
                    activity.dataManager.saveChildContact("ChildList", children.get(i),
                            activity.childListData.getData().getParentInfo().getParentId());
                }
            }
            // refreshList runs even when children is null, so the screen redraws from whatever the
            // store still holds.
            activity.refreshList();
        } else {
            LoadingDialogHelper.dismiss();
            ToastUtil.showToast(activity, Toast.LENGTH_SHORT, activity.childListData.getResultMessage());
        }
    }

    @Override
    public void onError(String msg) {
        LoadingDialogHelper.dismiss();
        ToastUtil.showDataError(activity);
    }
}
