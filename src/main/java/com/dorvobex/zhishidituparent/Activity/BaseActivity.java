/*
 * Base for the app's activities that reports each pause and resume to Umeng analytics through
 * MobclickAgent after the framework callback runs.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.support.v4.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity {
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
