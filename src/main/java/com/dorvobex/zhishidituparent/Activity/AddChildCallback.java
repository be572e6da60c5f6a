/*
 * Handles the reply to an add-child request made from AddChildIdActivity, and closes the loading
 * dialog before any branch runs. A reply with code 1 becomes a ChildrenInfo that is saved under
 * the parent id, and the activity's handler then gets message 0. A reply that cannot be parsed
 * shows a data-error toast, and any other code shows the server's result message.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.util.Log;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.bean.ContactChild;
import com.dorvobex.zhishidituparent.bean.LoginData;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;

class AddChildCallback implements ResultListener {
    final AddChildIdActivity activity;

    AddChildCallback(AddChildIdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String msg) {
        Log.e("----", "====" + msg);
        LoadingDialogHelper.dismiss();
        // The parsed result is stored on the activity, so a reply that cannot be parsed also
        // replaces any earlier childInfo with null.
        activity.childInfo=GsonUtil.parseOrNull(msg,ContactChild.class);
        if(activity.childInfo!=null&&activity.childInfo.getCode()==1){
            LoginData.ChildrenInfo childrenInfo=new LoginData.ChildrenInfo(activity.childInfo.getData().getStudentId(),activity.childInfo.getData().getLoginName(),activity.childInfo.getData().getRealname(),activity.childInfo.getData().getCreateDateString());
            activity.dataManager.saveChildContact("ChildList",childrenInfo,activity.parentId);
            // Message 0 is sent only after saveChildContact has returned.
            activity.handler.sendEmptyMessage(0);
        }else if(activity.childInfo==null){
            ToastUtil.showDataError(activity);
        }else{
            ToastUtil.showToast(activity, Toast.LENGTH_SHORT,activity.childInfo.getResultMessage());
        }
    }

    @Override
    public void onError(String msg) {
        LoadingDialogHelper.dismiss();
        ToastUtil.showDataError(activity);
    }
}
