package com.dorvobex.zhishidituparent.Activity;

import android.util.Log;

import com.google.gson.Gson;
import com.dorvobex.zhishidituparent.bean.ChildListData;
import com.dorvobex.zhishidituparent.bean.LoginData;
import com.dorvobex.zhishidituparent.core.ResultListener;

import java.util.List;

class ChildListCallback2 implements ResultListener {
    final MainActivity activity;

    ChildListCallback2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        Gson gson = new Gson();
        Log.e("----", "===2=" + result);
        ChildListData listData = gson.fromJson(result, ChildListData.class);
        // On code 1 the cached children are replaced. Old rows for parentId are deleted only when
        // the reply has children, so an empty list keeps the old cache. The list is reloaded
        // either way.
        if (listData.getCode() == 1) {
            List<LoginData.ChildrenInfo> list = listData.getData().getChildrenInfo();
            if (list != null && list.size() > 0) {
                activity.database.deleteChildrenByParent(activity.parentId);
                for (int i = 0; i < list.size(); i++) {
                    activity.database.saveChildContact("ChildList", list.get(i), listData.getData().getParentInfo().getParentId());//缓存孩子数据
                }
            }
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
