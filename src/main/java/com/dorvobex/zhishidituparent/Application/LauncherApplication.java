/*
 * Process-wide application object that initializes xUtils and the SMS SDK at startup and keeps a
 * static reference to itself.
 */
package com.dorvobex.zhishidituparent.Application;

import android.app.Application;

import cn.smssdk.SMSSDK;

import org.xutils.x;

public class LauncherApplication extends Application {
	
	private static LauncherApplication instance = null;

	
	/**
	 * Returns null until onCreate has run.
	 */
	public static LauncherApplication getInstance() {
		return instance;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		x.Ext.init(this);
		instance = this;
		SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
	}
}
