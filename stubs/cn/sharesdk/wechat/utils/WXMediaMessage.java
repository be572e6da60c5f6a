// Stand-in for the WeChat part of the sign-in and share service: a message passed in from
// WeChat. mediaObject is a WXAppExtendObject when the message carries extra info.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public Object mediaObject;
}
