/*
 * Starts the APK download and reports on it to a caller's Handler, with ApkDownloadCallback
 * turning download events into messages.
 */
package com.dorvobex.zhishidituparent.update;

import android.os.Handler;
import android.os.Message;

import com.dorvobex.zhishidituparent.core.ApiUrls;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.HttpManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ApkDownloader {

	/** 发送状态码 */
	void sendStatus(int code, Handler handler){
		// The code becomes Message.what, and no arguments are set.
		Message msg = new Message();
		msg.what = code;
		handler.sendMessage(msg);
	}
	
	/** 下载Apk */
	public void downloadApk(String url, Handler handler){
		try {
			// The address is built from ApiUrls.host plus the URL-encoded file name, and the file
			// is saved to AppConfig.APK_PATH.
			url = ApiUrls.host("http://files.example/apk/") + URLEncoder.encode("app_parent.apk", "utf-8");
			HttpManager.getInstance().download(url, AppConfig.APK_PATH, new ApkDownloadCallback(this,handler));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
