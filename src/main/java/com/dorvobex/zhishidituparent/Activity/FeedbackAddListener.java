/*
 * Opens FankuiActivity to add a follow-up to the feedback item shown, passing userId and
 * suggestId. This happens only when the network is available; otherwise a no-network toast
 * appears.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.Intent;

import com.dorvobex.zhishidituparent.adapter.OnFollowUpClickListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.core.UiUtils;

class FeedbackAddListener implements OnFollowUpClickListener {
    final FanKuiContentActivity activity;
    FeedbackAddListener(FanKuiContentActivity a) { activity = a; }
    @Override
    public void onFollowUpClick() {
        if (UiUtils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(activity, FankuiActivity.class);
            intent.putExtra("userId", activity.userId);
            intent.putExtra("suggestId", activity.suggestId);
            // Request code 10 tags this launch. FeedbackSubmitHandler sets RESULT_OK before
            // finishing, so the result arrives with that code.
            activity.startActivityForResult(intent, 10);
        } else {
            ToastUtil.showNoNetwork(activity);
        }
    }
}
