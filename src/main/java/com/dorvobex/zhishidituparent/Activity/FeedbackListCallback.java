package com.dorvobex.zhishidituparent.Activity;

import android.util.Log;

import com.google.gson.Gson;
import com.dorvobex.zhishidituparent.bean.FeedBackDetailList;
import com.dorvobex.zhishidituparent.bean.FeedBackInfo;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;

import java.util.List;

class FeedbackListCallback implements ResultListener {
    final FanKuiContentActivity activity;
    FeedbackListCallback(FanKuiContentActivity a) { activity = a; }
    @Override
    public void onSuccess(String result) {
        LoadingDialogHelper.dismiss();
        Gson gson = new Gson();
        FeedBackDetailList data = gson.fromJson(result, FeedBackDetailList.class);
        Log.e("-->>-----", "    " + gson.toJson(result) + "   ");
        if (data.getCode() == 1) {
            List<FeedBackInfo> info = data.getData();
            if (info != null && info.size() > 0) {
                activity.dataManager.saveSuggestDetails(activity.userId, activity.suggestId, info);
                List<FeedBackInfo> feedbacks = activity.dataManager.querySuggestDetails(activity.userId, activity.suggestId);
                activity.feedbackAdapter.setFeedbacks(feedbacks);
                activity.feedbackAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToast(activity, 0, data.getResultMessage());
        }
    }
    @Override
    public void onError(String msg) {
        LoadingDialogHelper.dismiss();
        ToastUtil.showToast(activity, 0, "数据异常！");
    }
}
