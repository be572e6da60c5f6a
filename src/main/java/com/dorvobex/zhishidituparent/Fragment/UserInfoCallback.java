package com.dorvobex.zhishidituparent.Fragment;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.dorvobex.zhishidituparent.bean.ResultData;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.ResultListener;
import com.dorvobex.zhishidituparent.core.ToastUtil;

/**
 * Applies the server's feedback flag to both the mark and the saved preference, so a later
 * updateIcon agrees with it.
 */
class UserInfoCallback implements ResultListener {

    final MineFragment mineFragment;

    UserInfoCallback(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onSuccess(String response) {
        Gson gson = new Gson();
        ResultData resultData = GsonUtil.parseOrNull(response, ResultData.class);

        // toJson on a String logs the raw response quoted and escaped.
        Log.e("====gson==", new StringBuilder().append(gson.toJson(response)).append(" ")
                .toString());
        // An empty or unreadable body is a failed request; the mark and the stored flag stay.
        if (resultData == null) {
            onError(response);
            return;
        }
        // Only code 1 counts as new feedback. Every other code clears the mark and stores 0.
        if (resultData.getCode() == 1) {
            mineFragment.statusIcon.setVisibility(View.VISIBLE);
            mineFragment.editor.putInt(AppConfig.PREF_NEW_TIPS, 1);
        } else {
            mineFragment.statusIcon.setVisibility(View.GONE);
            mineFragment.editor.putInt(AppConfig.PREF_NEW_TIPS, 0);
        }
        // commit writes synchronously on the calling thread.
        mineFragment.editor.commit();
    }

    @Override
    public void onError(String error) {
        ToastUtil.showDataError(mineFragment.getActivity());
    }
}
