/*
 * Handles the server's child list for the main screen. The reply is parsed with
 * GsonUtil.parseOrNull into ChildListData. On success the cached children of activity.parentId are
 * deleted, each returned child is saved, and activity.reloadChildList redraws from the database.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.util.Log;

import com.dorvobex.zhishidituparent.bean.ChildListData;
import com.dorvobex.zhishidituparent.bean.LoginData;
import com.dorvobex.zhishidituparent.core.GsonUtil;
import com.dorvobex.zhishidituparent.core.ResultListener;

import java.util.List;

class MainChildListCallback implements ResultListener {
    final MainActivity activity;

    MainChildListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        Log.e("----", "===2=" + result);
        ChildListData listData = GsonUtil.parseOrNull(result, ChildListData.class);
        // On code 1 the cached children are replaced, by none when the reply's list is empty. The
        // list is reloaded either way. An empty or unreadable reply changes nothing, as errors do.
        if (listData != null && listData.getCode() == 1 && listData.getData() != null) {
            List<LoginData.ChildrenInfo> list = listData.getData().getChildrenInfo();
            if (list != null) {
                // Deleting first means a child dropped on the server leaves the cache instead of
                // staying beside the new rows.
                activity.database.deleteChildrenByParent(activity.parentId);
                for (int i = 0; i < list.size(); i++) {
                    // "ChildList" is the same key that both login callbacks save children under.
                    activity.database.saveChildContact("ChildList", list.get(i), listData.getData().getParentInfo().getParentId());//缓存孩子数据
                }
            }
            // Runs even when no list was returned, so the screen always reflects the cache after a
            // code-1 reply.
            activity.reloadChildList();

        }
    }

    /**
     * Errors leave the cached list and the display unchanged.
     */
    @Override
    public void onError(String msg) {

    }
}
