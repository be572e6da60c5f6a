/*
 * Runs the update check and posts the outcome to the Handler, with what set to 6 when a newer
 * version exists and 7 otherwise.
 */
package com.dorvobex.zhishidituparent.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class UpdateTask implements Runnable {
	private Activity activity;
	private Handler handler;
	
	public UpdateTask() {
		super();
	}
	
	public UpdateTask(Activity activity, Handler handler) {
		super();
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		// hasUpdate downloads over the network, so run has to execute off the Android main thread.
		VersionChecker vc = new VersionChecker(activity);
		boolean isupdate=vc.hasUpdate();
		Log.e("isupdate", isupdate+"");
		Message msg = new Message();
		if(isupdate){
			msg.what=6;
			handler.sendMessage(msg);
		}else{
			msg.what=7;
			handler.sendMessage(msg);
		}
	}
	
}
