/*
 * Holds the MineFragment it was built with and, on refresh, calls only its syncFeedbackFlag.
 */
package com.dorvobex.zhishidituparent.Fragment;

import com.dorvobex.zhishidituparent.Activity.MineTabListener;

/**
 * Turns the activity's mine-tab refresh into a feedback-state resync on the fragment.
 */
class MineRefreshCallback implements MineTabListener {

    final MineFragment mineFragment;

    MineRefreshCallback(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void refresh() {
        mineFragment.syncFeedbackFlag();
    }
}
