/*
 * A settings click, filtered by DebouncedClickListener, that runs the base onValidClick and then
 * SheZhiActivity.checkUpdate.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.view.View;

import com.dorvobex.zhishidituparent.core.DebouncedClickListener;

class UpdateCheckClickListener extends DebouncedClickListener {
    final SheZhiActivity activity;
    UpdateCheckClickListener(SheZhiActivity a) { activity = a; }
    @Override
    public void onValidClick(View view) {
        super.onValidClick(view);
        // checkUpdate runs only from onValidClick, so only taps that reach it start a check.
        activity.checkUpdate();
    }
}
