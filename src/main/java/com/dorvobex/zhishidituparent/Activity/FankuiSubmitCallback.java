/*
 * Handles the server reply to a feedback submission. A parsed reply with code 1 either starts
 * uploading the attached images under the new feedback id or, if there are none, posts message 0
 * to the activity's handler. Any other reply, or one that cannot be parsed, dismisses the loading
 * dialog and shows a toast.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.widget.Toast;

import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.bean.SubmitData;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;

import java.io.FileNotFoundException;

class FankuiSubmitCallback implements ResultListener {
    final FankuiActivity activity;

    FankuiSubmitCallback(FankuiActivity activity) {
        super();
        this.activity = activity;
    }

    public void onError(String result) {
        LoadingDialogHelper.dismiss();
        ToastUtil.showToast(activity, Toast.LENGTH_SHORT, "数据异常！");
    }

    public void onSuccess(String result) {
        SubmitData submitData = GsonUtil.parseOrNull(result, SubmitData.class);
        // An empty body, the JSON null or a reply that is not JSON counts as a failed request.
        if (submitData == null) {
            onError(result);
            return;
        }
        if (submitData.getCode() == 1) {
            LoadingDialogHelper.dismiss();
            // The last entry of imagePaths is never uploaded, so only a list of two or more
            // entries sends anything; for example, three entries upload the first two.
            if (activity.imagePaths != null && activity.imagePaths.size() > 1) {
                try {
                    activity.uploadImages(activity.imagePaths.subList(0, activity.imagePaths.size() - 1), submitData.getData().getId());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    LoadingDialogHelper.dismiss();
                    ToastUtil.showToast(activity, Toast.LENGTH_SHORT, "上传图片失败！");
                }
            } else {
                // With nothing to upload, this is the same message 0 that ImageUploadCallback
                // sends once every image has been uploaded.
                activity.handler.sendEmptyMessage(0);
            }
        } else {
            LoadingDialogHelper.dismiss();
            // Any code other than 1 shows the server's own result message.
            ToastUtil.showToast(activity, Toast.LENGTH_SHORT, submitData.getResultMessage());
        }
    }
}
