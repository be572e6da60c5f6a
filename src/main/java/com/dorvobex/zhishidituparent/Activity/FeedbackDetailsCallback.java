/*
 * Handles the reply for one feedback thread of FanKuiContentActivity and parses the JSON into
 * FeedBackDetailList. A non-empty detail list is saved through dataManager under the activity's
 * userId and suggestId. The adapter is then refilled from a query of the same store. Both
 * onSuccess and onError dismiss the loading dialog first.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorvobex.zhishidituparent.bean.FeedBackDetailList;
import com.dorvobex.zhishidituparent.bean.FeedBackInfo;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;

import java.util.List;

class FeedbackDetailsCallback implements ResultListener {
    final FanKuiContentActivity activity;
    FeedbackDetailsCallback(FanKuiContentActivity a) { activity = a; }
    @Override
    public void onSuccess(String result) {
        LoadingDialogHelper.dismiss();
        Gson gson = new Gson();
        FeedBackDetailList data;
        try {
            data = gson.fromJson(result, FeedBackDetailList.class);
        } catch (JsonSyntaxException e) {
            // A reply that is not JSON, such as an error page, counts as a failed request.
            onError(result);
            return;
        }
        Log.e("-->>-----", "    " + gson.toJson(result) + "   ");
        // A null parse result, as Gson gives for an empty body, shows nothing, as in the list's
        // callback.
        if (data != null && data.getCode() == 1) {
            List<FeedBackInfo> info = data.getData();
            // A null or empty list changes neither the store nor the adapter.
            if (info != null && info.size() > 0) {
                activity.dataManager.saveSuggestDetails(activity.userId, activity.suggestId, info);
                // The adapter shows what querySuggestDetails returns after the save, not the raw
                // reply.
                List<FeedBackInfo> feedbacks = activity.dataManager.querySuggestDetails(activity.userId, activity.suggestId);
                activity.feedbackAdapter.setFeedbacks(feedbacks);
                activity.feedbackAdapter.notifyDataSetChanged();
            }
        } else if (data != null) {
            // Any other code shows the server's resultMessage as a toast.
            ToastUtil.showToast(activity, Toast.LENGTH_SHORT, data.getResultMessage());
        }
    }
    @Override
    public void onError(String msg) {
        LoadingDialogHelper.dismiss();
        ToastUtil.showToast(activity, Toast.LENGTH_SHORT, "数据异常！");
    }
}
