/*
 * Handles the reply to FankuiListActivity's image server address request by parsing it as
 * LocationURLResult. A reply with code 1 has its data saved through the activity's editor. Another
 * code shows the server's resultMessage, and a reply Gson cannot parse goes to onError.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorvobex.zhishidituparent.bean.LocationURLResult;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;

/**
 * Stores the image download address from the server in preferences under FEEDBACK_YUN_URL.
 */
class ImageServerUrlCallback implements ResultListener {
    final FankuiListActivity activity;

    ImageServerUrlCallback(FankuiListActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * An error only shows a toast and leaves any stored address as it was.
     */
    public void onError(String result) {
        ToastUtil.showToast(activity, Toast.LENGTH_SHORT, "数据异常！");
    }

    /**
     * editor is always set by then, because onCreate creates it before posting this request.
     */
    public void onSuccess(String result) {
        Log.e("-----", "---suc-----" + result);
        // An empty body, or the JSON null, is ignored silently, with no toast and no change to the
        // stored address.
        if (!TextUtils.isEmpty(result)) {
            LocationURLResult urlResult;
            try {
                urlResult = new Gson().fromJson(result, LocationURLResult.class);
            } catch (JsonSyntaxException e) {
                // A reply that is not JSON, such as an error page, counts as a failed request.
                onError(result);
                return;
            }
            if (urlResult == null) {
                return;
            }
            Log.e("--------", "-------博山图片下载地址-----" + urlResult.getData());
            // Only code 1 writes, and it replaces any address saved earlier under the same key.
            if (urlResult.getCode() == 1) {
                // editor is the activity's one shared Editor, so the commit below also writes any
                // other change pending in it.
                activity.editor.putString(AppConfig.FEEDBACK_YUN_URL, urlResult.getData());
                // commit() writes synchronously, so the address is saved before this method
                // returns.
                activity.editor.commit();
            } else {
                ToastUtil.showToast(activity, Toast.LENGTH_SHORT, urlResult.getResultMessage());
            }
        }
    }
}
