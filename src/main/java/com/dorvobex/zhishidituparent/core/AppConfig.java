/*
 * Holds shared constants: a storage directory and an installer file path, both built once when the
 * class loads, plus key strings for reading and writing preference values. Every field is public,
 * static and not final, so any code can reassign it.
 */
package com.dorvobex.zhishidituparent.core;

import android.os.Environment;

public class AppConfig {
    /**
     * Built from the external storage root as it stands when AppConfig is first used; APK_PATH is
     * derived from it at the same moment.
     */
    public static String APP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()+"/xunzhitu_parent";
    public static String APK_PATH = APP_DIR + "/寻知图家长端.apk";

    public static String PREF_USER_LOGIN_ID="user_loginId";
    public static String PREF_USER_USER_ID="user_userId";
    public static String PREF_USER_PASSWORD="user_password";
    public static String PREF_LOGIN_FLAG="loginflag";
    public static String PREF_MZL_FLAG="mzlflag";
    public static String PREF_LOGIN_ID="loginId";
    public static String PREF_USER_ID="userId";
    public static String PREF_PASSWORD="password";
    public static String PREF_LOGIN_WAY="loginWay";
    public static String PREF_USER_NAME="userName";
    public static String PREF_ROLE="Role";
    public static String PREF_NEW_TIPS="newtips";
    public static String PREF_OUT_FLAG="outFlag";
    public static String PREF_LOCATION="location";
    /**
     * HttpManager reads the value stored under this key and puts it in front of every request URL
     * that does not contain "http".
     */
    public static String PREF_LOCATION_URL="locationurl";
    public static String APP_TENANT_ID="apptenant100000015";

    public static String FEEDBACK_YUN_URL="Feedbackyunurl";
}
