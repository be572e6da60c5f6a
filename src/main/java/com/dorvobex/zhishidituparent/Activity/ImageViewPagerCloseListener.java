/*
 * Closes the full-screen image pager on click and plays the zoom transition.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.view.View;

import com.dorvobex.zhishidituparent.R;

class ImageViewPagerCloseListener implements View.OnClickListener {
    final ClickImgViewPagerActivity activity;

    ImageViewPagerCloseListener(ClickImgViewPagerActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Called right after finish, overridePendingTransition applies to this exit. The version
        // check skips it on API level 5 and below.
        activity.finish();
        // 设置activity切换动画
        if (Integer.valueOf(android.os.Build.VERSION.SDK) > 5) {
            activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        }
    }
}
