// Stand-in for the sign-in and share service: the signed-in user of one Platform.
package cn.sharesdk.framework;

public class PlatformDb {
    String userId;
    String userName;

    PlatformDb() {
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
