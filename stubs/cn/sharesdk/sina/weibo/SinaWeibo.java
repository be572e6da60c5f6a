// Stand-in for the sign-in and share service: the SinaWeibo platform; the app uses only its name.
package cn.sharesdk.sina.weibo;

public final class SinaWeibo {
    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
