/*
 * Handles a progress response for one period. A parsed result with code 1 has its raw JSON cached
 * under the child and the requested type, and is then drawn; other codes show the server's
 * message. A body that cannot be parsed goes to onError, which only closes the loading dialog.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.bean.JinDuStudyBean;
import com.dorvobex.zhishidituparent.bean.ReturnResult;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;

class ProgressRequestCallback implements ResultListener {

    // reference to the owner
    final ProgressFragment owner;

    /**
     * The period of this request, used as the cache key instead of the fragment's current
     * selectedType.
     */
    final String type;

    /**
     * Constructor
     *
     * @param owner the owner
     */
    ProgressRequestCallback(final ProgressFragment owner, String type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onSuccess(String json) {
        ReturnResult result = null;
        try {
            result = GsonUtil.fromJson(json, JinDuStudyBean.class);
        } catch (JsonParseException e) {
            // a body that is not JSON is handled below like an empty one
        }
        Log.e("----","==jindu===="+owner.childId+"    "+json);
        // An empty or unreadable body is a failed request.
        if (result == null) {
            onError(json);
            return;
        }
        if(result.getCode() == 1) {
            // The raw body is stored, not the parsed object, so loadCachedProgress can parse it
            // again when offline.
            owner.progressStore.saveProgressJson(owner.childId, json, type);
            owner.updateProgress(result, type);
        } else {
            ToastUtil.showToast(owner.getActivity(), Toast.LENGTH_SHORT, result.getResultMessage());
        }

        // Reached after both code branches. The null-result path closes the dialog through onError
        // instead.
        LoadingDialogHelper.dismiss();
    }

    @Override
    public void onError(String error) {
        LoadingDialogHelper.dismiss();

    }
}
