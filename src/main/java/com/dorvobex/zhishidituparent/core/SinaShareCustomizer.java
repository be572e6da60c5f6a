/*
 * Adjusts OnekeyShare content just before it is sent: for SinaWeibo only, it clears the link and
 * puts the download address in the text, while other platforms keep what the caller set.
 */
package com.dorvobex.zhishidituparent.core;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

final class SinaShareCustomizer implements ShareContentCustomizeCallback {

	// 新浪微博：去掉链接，把下载地址放进文字中
	@Override
	public void onShare(Platform platform, ShareParams sp) {
		String sn = platform.getName();
		if ("SinaWeibo".equals(sn)) {
			sp.setUrl(null);
			sp.setText("学伴家长端App下载地址：http://sl.download.example/apk/app/APPDownLoadParent.html");
		}
	}
}
