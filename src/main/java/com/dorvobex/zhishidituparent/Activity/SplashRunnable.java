/*
 * Chooses the screen that follows the splash. After a one-second pause it opens the guide pager
 * when guideShown is false, recording "firstLogin" as true; otherwise it opens the login screen.
 * IndexActivity is then finished.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.Intent;
import android.os.Build;

import com.dorvobex.zhishidituparent.R;

class SplashRunnable implements Runnable {
    final IndexActivity activity;

    SplashRunnable(IndexActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        Intent intent = null;
        try {
            // sleep blocks the thread running this for one second; if interrupted, the stack trace
            // is printed and no screen is started.
            Thread.sleep(1000);
            if (activity.guideShown == false) {
                intent = new Intent(activity, IndexViewPagerActivity.class);
                activity.editor.putBoolean("firstLogin", true);
                activity.editor.commit();
            } else {
                intent = new Intent(activity, LoginActivity.class);
            }
            activity.startActivity(intent);
            activity.finish();
            // Build.VERSION.SDK holds the API level as a string, which is parsed here; the zoom
            // animation is applied only above 5.
            if (Integer.valueOf(Build.VERSION.SDK).intValue() > 5) {
                activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


    }
}
