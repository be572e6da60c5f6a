/*
 * Handles the reply for one upload in a chain of image uploads. Each success raises uploadedCount
 * on the activity and, while uploadIndex is below the list size, asks the activity to upload the
 * next image. When the count reaches the list size, the dialog closes and message 0 goes to the
 * activity's handler. A failed or unparsable reply closes the dialog and shows a toast.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.widget.Toast;

import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.bean.ResultData;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;

import java.util.List;

class ImageUploadCallback implements ResultListener {
    final FankuiActivity activity;
    final List<String> list;
    final String suggestId;

    ImageUploadCallback(FankuiActivity activity, List<String> list, String suggestId) {
        super();
        this.activity = activity;
        this.list = list;
        this.suggestId = suggestId;
    }

    public void onError(String result) {
        LoadingDialogHelper.dismiss();
        ToastUtil.showDataError(activity);
    }

    public void onSuccess(String result) {
        ResultData imageUploadData = GsonUtil.parseOrNull(result, ResultData.class);
        // An empty body, the JSON null or a reply that is not JSON counts as a failed request.
        if (imageUploadData == null) {
            onError(result);
            return;
        }
        if (imageUploadData.getCode() == 1) {
            activity.uploadedCount++;
            // uploadIndex is advanced by the activity, not here. The next upload starts only from
            // this success path, so the images go one after another.
            if (activity.uploadIndex < list.size()) {
                activity.uploadNext(list, suggestId);
            }
        } else {
            LoadingDialogHelper.dismiss();
            ToastUtil.showToast(activity, Toast.LENGTH_SHORT, "上传图片失败！");
        }
        // This check runs after a failed code too, but only successes raise the count. For
        // example, with two images the second success makes the count 2 and ends the chain.
        if (activity.uploadedCount == list.size()) {
            LoadingDialogHelper.dismiss();
            activity.handler.sendEmptyMessage(0);
        }
    }
}
