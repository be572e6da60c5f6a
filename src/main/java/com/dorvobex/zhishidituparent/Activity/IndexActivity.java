/*
 * Shows the splash layout and reads the firstLogin flag into guideShown. It keeps an Editor for
 * the same preferences, then starts SplashRunnable on a new thread with the activity.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dorvobex.zhishidituparent.R;

/**
 * 启动界面：等待一秒后，首次启动进入引导页，否则进入登录界面（见SplashRunnable）
 */
public class IndexActivity extends BaseActivity {
	boolean guideShown;
	SharedPreferences.Editor editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_index);
		SharedPreferences prefs = getSharedPreferences("Myshare", Context.MODE_PRIVATE);
		// false when the key has never been written.
		guideShown = prefs.getBoolean("firstLogin", false);
		editor = prefs.edit();
		new Thread(new SplashRunnable(this)).start();
	}
}
