/*
 * Receives requests from the WeChat app through the ShareSDK handler activity. A message that
 * WeChat asks this app for relaunches the app with its own launch intent. A message that WeChat
 * asks this app to show, if it carries an app-extend object, has its extInfo text shown as a
 * toast.
 */
package com.dorvobex.zhishidituparent.Activity.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {
	public WXEntryActivity() {

	}

	public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {
		if (wxMediaMessage != null) {
			Intent intent = new Intent(getPackageManager()
					.getLaunchIntentForPackage(getPackageName()));
			startActivity(intent);
		}
	}

	public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage) {
		if (wxMediaMessage != null && wxMediaMessage.mediaObject != null
				&& (wxMediaMessage.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) wxMediaMessage.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
}
