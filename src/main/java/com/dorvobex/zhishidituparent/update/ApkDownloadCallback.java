/*
 * Relays download events to a Handler as status codes through ApkDownloader.sendStatus. It sends 0
 * when the transfer starts, 2 on success and 3 on error, and progress goes out as code 1. Waiting
 * and finished events are only logged.
 */
package com.dorvobex.zhishidituparent.update;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dorvobex.zhishidituparent.core.ProgressCallbackAdapter;

import java.io.File;

class ApkDownloadCallback extends ProgressCallbackAdapter<File>{
	
	final ApkDownloader downloader;
	final Handler handler;
	
	ApkDownloadCallback(ApkDownloader downloader,Handler handler){
		this.downloader = downloader;
		this.handler = handler;
	};
	
	@Override
	public void onWaiting() {
		Log.e("-----", "----onWaiting----");
		super.onWaiting();
	}

	@Override
	public void onStarted() {
		super.onStarted();
		Log.e("-----", "----start----");
		downloader.sendStatus(0, handler);
	}
	
	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);
		// arg1 holds the bytes received so far and arg2 the total, each narrowed from long to int
		// by the cast.
		Message msg = new Message();
		msg.what = 1;
		msg.arg1 = (int)current;
		msg.arg2 = (int)total;
		handler.sendMessage(msg);
	}

	@Override
	public void onSuccess(File t) {
		super.onSuccess(t);
		downloader.sendStatus(2, handler);
		Log.e("-----", "----onSuccess----");
	}

	@Override
	public void onFinished() {
		super.onFinished();
		Log.e("-----", "----onFinished----");
	}

	@Override
	public void onError(Throwable ex, boolean isOnCallback) {
		super.onError(ex, isOnCallback);
		downloader.sendStatus(3, handler);
		Log.e("-----","----onError----");
	}
}
