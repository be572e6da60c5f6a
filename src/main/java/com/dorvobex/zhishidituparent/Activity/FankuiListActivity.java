/*
 * Shows the user's feedback threads. onCreate first puts the list cached by DatabaseHelper on
 * screen, then loadFeedbacks asks the server for the current list and passes the reply to
 * FeedbackListCallback. When online, it also requests the image server address, which
 * ImageServerUrlCallback saves through editor. New feedback opens with request code 20, and any
 * RESULT_OK return reloads the list.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dorvobex.zhishidituparent.Application.LauncherApplication;
import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.adapter.FeedbackAdapter;
import com.dorvobex.zhishidituparent.bean.FeedBackListData;
import com.dorvobex.zhishidituparent.core.ApiUrls;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.DatabaseHelper;
import com.dorvobex.zhishidituparent.core.HttpManager;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.core.UiUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈列表：先显示本地缓存，联网时再从服务器刷新。
 */
public class FankuiListActivity extends BaseActivity implements View.OnClickListener {
    String userId;
    List<FeedBackListData.Feedback> feedbackList;
    DatabaseHelper dbHelper;
    FeedbackAdapter adapter;
    /**
     * Shared with ImageServerUrlCallback, which writes and commits through it.
     */
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fankui_list);
        SharedPreferences prefs = getSharedPreferences("Myshare", MODE_PRIVATE);
        editor = prefs.edit();
        // Defaults to an empty string when no id is stored, and that value is still used for the
        // query and both requests.
        userId = prefs.getString(AppConfig.PREF_USER_ID, "");
        dbHelper = DatabaseHelper.getInstance(LauncherApplication.getInstance());
        // The database is opened before querySuggests reads the cached list.
        dbHelper.openDatabase();
        feedbackList = dbHelper.querySuggests(userId);
        adapter = new FeedbackAdapter(this, feedbackList);
        ListView listView = (ListView) findViewById(R.id.fankui_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FankuiListItemClickListener(this));
        findViewById(R.id.fankui_list_add).setOnClickListener(this);
        findViewById(R.id.fankui_list_close).setOnClickListener(this);
        // 返回“我的”页面时重新检查新回复标记
        setResult(RESULT_OK);
        // When offline, loadFeedbacks only shows the no-network toast, and the cached list stays
        // on screen.
        loadFeedbacks();
        if (UiUtils.isNetworkAvailable(this)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("userId", userId);
            HttpManager.getInstance().postRequest(ApiUrls.feedbackImgServerUrl, params, new ImageServerUrlCallback(this));
        }
    }

    void loadFeedbacks() {
        if (UiUtils.isNetworkAvailable(this)) {
            LoadingDialogHelper.show(this, "正在加载数据，请稍候...");
            Map<String, String> params = new HashMap<String, String>();
            params.put("userId", userId);
            HttpManager.getInstance().postRequest(ApiUrls.feedBackListUrl, params, new FeedbackListCallback(this));
        } else {
            ToastUtil.showNoNetwork(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10: 反馈详情, 20: 新建反馈
        if (resultCode == RESULT_OK) {
            loadFeedbacks();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fankui_list_add:
                // The network is checked first, so FankuiActivity is only opened while online.
                if (UiUtils.isNetworkAvailable(this)) {
                    Intent intent = new Intent(this, FankuiActivity.class);
                    intent.putExtra("userId", userId);
                    startActivityForResult(intent, 20);
                } else {
                    ToastUtil.showNoNetwork(this);
                }
                break;
            case R.id.fankui_list_close:
                finish();
                break;
        }
    }
}
