// Stand-in for the sign-in and share service: one sign-in platform (QQ, Wechat, ...).
// showUser signs in a local user of the platform at once, with no network: its id is derived
// from the platform name ("<name>_<hex of name's hashCode>") and its name is "<name>用户".
// As with a real sign-in, the answer comes after the caller's click has returned: the user is
// signed in on a background thread started from the main looper, and the listener's onComplete
// is called there with ACTION_USER_INFOR.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 1;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isValid() {
        return db.userId != null;
    }

    public void removeAccount() {
        db.userId = null;
        db.userName = null;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
        // there is no client app to hand sign-in to
    }

    /**
     * The account argument is ignored and the local user is always signed in; in ShareSDK a null
     * account authorizes and fetches the signed-in user's details, while a non-null one asks for
     * that account's details.
     */
    public void showUser(String account) {
        final Thread signIn = new Thread(new Runnable() {
            @Override
            public void run() {
                db.userId = name + "_" + Integer.toHexString(name.hashCode());
                db.userName = name + "用户";
                HashMap<String, Object> res = new HashMap<String, Object>();
                res.put("id", db.userId);
                res.put("nickname", db.userName);
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
            }
        });
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                signIn.start();
            }
        });
    }

    /** What one share sends; OnekeyShare fills it and lets the customize callback change it. */
    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String imagePath;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }
}
