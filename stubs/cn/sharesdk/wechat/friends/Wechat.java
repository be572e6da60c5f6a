// Stand-in for the sign-in and share service: the Wechat platform; the app uses only its name.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
