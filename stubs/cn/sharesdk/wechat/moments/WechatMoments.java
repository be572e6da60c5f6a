// Stand-in for the sign-in and share service: the WechatMoments platform; the app uses only its name.
package cn.sharesdk.wechat.moments;

public final class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
