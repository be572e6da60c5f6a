/*
 * Closes the feedback content screen on click, returning to whichever screen started it.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.view.View;

class FeedbackCloseListener implements View.OnClickListener {
    final FanKuiContentActivity activity;
    FeedbackCloseListener(FanKuiContentActivity a) { activity = a; }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
