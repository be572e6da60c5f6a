/*
 * Sends xUtils HTTP requests and delivers their outcome on the main thread. postRequest completes
 * relative URLs with a stored base, adds body fields and an optional file, and hands xUtils a
 * PostCallback. That callback calls deliverSuccess or deliverError, which post a SuccessRunnable
 * or ErrorRunnable to a main-looper Handler, so ResultListener methods run on the UI thread.
 * download saves a file and reports through a caller-supplied ProgressCallbackAdapter.
 */
package com.dorvobex.zhishidituparent.core;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorvobex.zhishidituparent.Application.LauncherApplication;

import java.io.File;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

//网络请求类
public class HttpManager {
    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile HttpManager instance;

    /**
     * Preferences are read from the application instance, so LauncherApplication must already
     * exist before the first getInstance call.
     */
    private SharedPreferences pre = LauncherApplication.getInstance().getSharedPreferences("Myshare", 0);
    private SharedPreferences.Editor editor = pre.edit();
    private Handler handler = new Handler(Looper.getMainLooper());

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null)
                    instance = new HttpManager();
            }
        }
        return instance;
    }
    private HttpManager() {
    }
    final void deliverSuccess(String result, ResultListener queryListener) {
        handler.post(new SuccessRunnable(this, queryListener, result));
    }
    final void deliverError(String error, ResultListener queryListener) {
        handler.post(new ErrorRunnable(this, queryListener, error));
    }

    /**
     * With auto-resume, xUtils continues a partial file at path instead of starting over. The
     * returned Cancelable lets the caller stop the transfer.
     */
    public <T> Callback.Cancelable download(String url, String path, ProgressCallbackAdapter<T> callback) {
        RequestParams params = new RequestParams(url);
        params.setAutoResume(true);
        params.setSaveFilePath(path);
        return org.xutils.x.http().get(params, callback);
    }


    public void postRequest(String url, Map<String, String> map, ResultListener listener) {
        postRequest(url, map, null, null, listener);
    }

    // file 不为空时以 multipart 上传，文件放在 fileKey 下
    public void postRequest(String url, Map<String, String> map, String fileKey, File file, ResultListener listener) {
        // A url that contains "http" anywhere is used as is. Anything else gets the stored base
        // from PREF_LOCATION_URL put in front, so "user/login" becomes that base followed by
        // "user/login". When no base is stored, the url stays unchanged.
        if (!url.contains("http")) {
            url = pre.getString(AppConfig.PREF_LOCATION_URL, "") + url;
        }
        Log.e("-----------", "---------->>---" + url);
        RequestParams params = new RequestParams(url);

        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }
        // fileKey is used only when a file is given, and the file switches the body to multipart.
        if (file != null) {
            params.setMultipart(true);
            params.addBodyParameter(fileKey, file);
        }
        org.xutils.x.http().post(params, new PostCallback(this, listener));
    }
}
