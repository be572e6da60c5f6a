// Stand-in for the sign-in and share service: the QQ platform; the app uses only its name.
package cn.sharesdk.tencent.qq;

public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
