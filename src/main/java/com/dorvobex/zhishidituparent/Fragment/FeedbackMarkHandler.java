/*
 * Shows or hides mineFragment.statusIcon in response to messages, so code that holds this handler
 * can change the mark by sending 0 or 1.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Message codes are the reverse of the stored PREF_NEW_TIPS values. A "what" of 0 shows the mark,
 * 1 hides it, and any other code is ignored.
 */
class FeedbackMarkHandler extends Handler {

    final MineFragment mineFragment;

    FeedbackMarkHandler(MineFragment mineFragment) {
        // super() binds the handler to the looper of the thread that creates it, and that must be
        // the UI thread for setVisibility to be allowed.
        super();
        this.mineFragment = mineFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.mineFragment.statusIcon.setVisibility(View.VISIBLE);
                break;
            case 1:
                // GONE also frees the icon's layout space, unlike INVISIBLE.
                this.mineFragment.statusIcon.setVisibility(View.GONE);
                break;
        }
    }
}
