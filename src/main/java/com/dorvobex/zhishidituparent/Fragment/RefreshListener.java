package com.dorvobex.zhishidituparent.Fragment;

import com.dorvobex.zhishidituparent.Activity.DismissCallback;

/**
 * Turns the activity's dismiss event into a feedback-state resync on the fragment.
 */
class RefreshListener implements DismissCallback {

    final MineFragment mineFragment;

    RefreshListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void dismiss() {
        mineFragment.syncFeedbackFlag();
    }
}
