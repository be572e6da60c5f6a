// Stand-in for the WeChat part of the sign-in and share service: the base of the activity that
// WeChat starts. With no WeChat around, the request is read from the starting intent:
//   extra "wx_action" = "get"  -> onGetMessageFromWXReq(message)
//   extra "wx_action" = "show" -> onShowMessageFromWXReq(message)
//   extra "wx_ext_info" (optional) -> message.mediaObject is a WXAppExtendObject with that extInfo
// The activity finishes once the request has been handed on.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    private static final String EXTRA_ACTION = "wx_action";
    private static final String EXTRA_EXT_INFO = "wx_ext_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String action = intent.getStringExtra(EXTRA_ACTION);
        WXMediaMessage message = new WXMediaMessage();
        String extInfo = intent.getStringExtra(EXTRA_EXT_INFO);
        if (extInfo != null) {
            WXAppExtendObject obj = new WXAppExtendObject();
            obj.extInfo = extInfo;
            message.mediaObject = obj;
        }
        if ("get".equals(action)) {
            onGetMessageFromWXReq(message);
        } else if ("show".equals(action)) {
            onShowMessageFromWXReq(message);
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
