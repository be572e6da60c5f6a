// Stand-in for the WeChat part of the sign-in and share service: the app-defined payload of a
// message from WeChat.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
