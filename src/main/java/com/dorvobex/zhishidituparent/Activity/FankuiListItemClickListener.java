/*
 * Opens the feedback detail screen for the tapped row. It passes the activity's user id plus the
 * id and the object of the feedback at that list position, and starts the screen for a result with
 * request code 10, so the list activity is called back when it returns.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FankuiListItemClickListener implements AdapterView.OnItemClickListener {
    final FankuiListActivity activity;

    FankuiListItemClickListener(FankuiListActivity activity) {
        super();
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(activity, FanKuiContentActivity.class);
        intent.putExtra("userId", activity.userId);
        intent.putExtra("suggestId", activity.feedbackList.get(position).getId());
        intent.putExtra("Feedback", activity.feedbackList.get(position));
        activity.startActivityForResult(intent, 10);
    }
}
