/*
 * Handles the home data response. It closes the loading dialog and parses the body; on result code
 * 1 it caches the data for the child and redraws both views, and on other codes it shows the
 * server's message. An unreadable body is treated as an error.
 */
package com.dorvobex.zhishidituparent.Fragment;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.bean.FirstPageData;
import com.dorvobex.zhishidituparent.bean.FirstPageData.FirstPageInfo;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;

/**
 * Request callback while loading home content.
 */
class HomeRequestCallback implements ResultListener {

    // reference to the owner
    final HomeFragment owner;

    /**
     * Constructor
     *
     * @param owner the owner
     */
    HomeRequestCallback(final HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String json) {
        LoadingDialogHelper.dismiss();
        Gson gson = new Gson();
        FirstPageData result = GsonUtil.parseOrNull(json, FirstPageData.class);
        // Gson serializes the body as a string value, so the log shows it quoted, with inner
        // quotes escaped.
        Log.e("------json---","-shouye--"+owner.childId+"    "+gson.toJson(json));
        // An empty or unreadable body is a failed request.
        if (result == null) {
            // onError dismisses the dialog a second time and shows the generic data error toast.
            onError(json);
            return;
        }
        if (result.getCode() == 1) {
            FirstPageInfo info = result.getData();
            // The cache is written before the views update, so a later onCreateView shows this
            // data even when offline.
            owner.dataStore.saveFirstPageInfo(owner.childId, info);

            owner.topView.setFirstInfo(info);
            owner.topView.invalidate();
            owner.bottomView.setFirstInfo(info);
            owner.bottomView.invalidate();
        } else {
            // Other result codes leave the cache and both views unchanged.
            ToastUtil.showToast(owner.getActivity(), Toast.LENGTH_SHORT, result.getResultMessage());
        }
    }

    @Override
    public void onError(String error) {
        LoadingDialogHelper.dismiss();
        ToastUtil.showDataError(owner.getActivity());
    }
}
