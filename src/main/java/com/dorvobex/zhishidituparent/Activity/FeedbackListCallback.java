/*
 * Handles the feedback-list reply for FankuiListActivity. Gson parses the reply; on code 1 the
 * list is stored for the user and handed to the adapter. Other codes show the server's message.
 * Network failures and non-JSON replies end in a generic data-error toast.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.bean.FeedBackListData;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;

class FeedbackListCallback implements ResultListener {
    final FankuiListActivity activity;

    FeedbackListCallback(FankuiListActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Also called from onSuccess when parsing fails. In that case the dialog has already been
     * dismissed once before this runs.
     */
    public void onError(String result) {
        LoadingDialogHelper.dismiss();
        ToastUtil.showDataError(activity);
    }

    public void onSuccess(String result) {
        // The dialog is dismissed before parsing so it closes even when the reply carries an error
        // code.
        LoadingDialogHelper.dismiss();
        FeedBackListData listData;
        try {
            listData = new Gson().fromJson(result, FeedBackListData.class);
        } catch (JsonSyntaxException e) {
            // A reply that is not JSON, such as an error page, counts as a failed request.
            onError(result);
            return;
        }
        // A null parse result, as Gson gives for an empty body, shows nothing. On success the list
        // is cached for this user before the adapter gets it.
        if (listData != null && listData.getCode() == 1) {
            activity.dbHelper.saveSuggests(activity.userId, listData.getData());
            // feedbackList keeps the latest list on the activity, next to what the adapter gets.
            activity.feedbackList = listData.getData();
            activity.adapter.setFeedbacks(activity.feedbackList);
            // Without notifyDataSetChanged the list view keeps drawing its old rows.
            activity.adapter.notifyDataSetChanged();
        } else if (listData != null) {
            ToastUtil.showToast(activity, Toast.LENGTH_SHORT, listData.getResultMessage());
        }
    }
}
