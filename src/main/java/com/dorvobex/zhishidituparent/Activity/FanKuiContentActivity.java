/*
 * Shows one feedback thread. initData reads userId, suggestId and a serialized Feedback from the
 * intent, turns the feedback into the first FeedBackInfo entry and saves it to the local database
 * under those ids. onCreate then reads the stored details back for the adapter and calls
 * loadComments, which fetches the thread through FeedbackDetailsCallback. initData must run before
 * the query in onCreate, because it sets dataManager and both ids.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.dorvobex.zhishidituparent.Application.LauncherApplication;
import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.adapter.FeedbackInfoAdapter;
import com.dorvobex.zhishidituparent.bean.FeedBackInfo;
import com.dorvobex.zhishidituparent.bean.FeedBackListData;
import com.dorvobex.zhishidituparent.core.ApiUrls;
import com.dorvobex.zhishidituparent.core.DatabaseHelper;
import com.dorvobex.zhishidituparent.core.HttpManager;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.core.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FanKuiContentActivity extends BaseActivity {
    //数据表格
    private ListView listView;
    // 反馈内容
    private FeedBackInfo feedbackInfo;
    private List<FeedBackInfo> feedbackList = new ArrayList<FeedBackInfo>();
    FeedbackInfoAdapter feedbackAdapter;

    DatabaseHelper dataManager;
    String userId, suggestId;

    /**
     * Sends userId and suggestId, the latter under the key commentId. Without a network connection
     * only a toast is shown and the list keeps its stored rows.
     */
    public void loadComments() {
        if (UiUtils.isNetworkAvailable(FanKuiContentActivity.this)) {
            LoadingDialogHelper.show(this, "正在加载数据，请稍候...");
            final Map<String, String> params = new HashMap<String, String>();
            params.put("userId", userId);
            params.put("commentId", suggestId);

            HttpManager.getInstance().postRequest(ApiUrls.feedbackDetailsUrl, params, new FeedbackDetailsCallback(this));
        } else {
            ToastUtil.showNoNetwork(this);
            return;
        }
    }

    /**
     * 初始化GUI
     */
    public void initData() {
        dataManager = DatabaseHelper.getInstance(LauncherApplication.getInstance());
        dataManager.openDatabase();
        userId = getIntent().getExtras().getString("userId");
        suggestId = getIntent().getExtras().getString("suggestId");
        // The "Feedback" extra must be a FeedBackListData.Feedback, and getExtras is used without
        // a null check.
        FeedBackListData.Feedback feedback = (FeedBackListData.Feedback) getIntent().getExtras().getSerializable("Feedback");
        listView = (ListView) findViewById(R.id.fankui_content_list);

        // The original question, with its author, date, text and image paths, becomes the first
        // entry in the list.
        feedbackInfo = new FeedBackInfo(feedback.getCreateUserLoginName(), feedback.getCreateDateString(), feedback.getFeedbackQuestionTextContent(), feedback.getFeedbackQuestionImagesPath());
        feedbackList.add(feedbackInfo);
        // Saved before onCreate queries the same user and suggestion ids, so the original question
        // is written to the table before it is read back.
        dataManager.saveSuggestDetails(userId, suggestId, feedbackList);
        findViewById(R.id.fankui_content_close).setOnClickListener(new FeedbackCloseListener(this));
        // RESULT_OK is set as soon as the data is ready, so the screen that opened this one sees
        // OK on any close.
        setResult(RESULT_OK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10: 发表评论页面的请求码
        if (requestCode == 10 && resultCode == RESULT_OK) {
            loadComments();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fankui_content);
        initData();
        // Replaces the in-memory list with what the database returns for these ids before the
        // adapter is built.
        feedbackList = dataManager.querySuggestDetails(userId, suggestId);
        feedbackAdapter = new FeedbackInfoAdapter(this, feedbackList);
        listView.setAdapter(feedbackAdapter);
        loadComments();
        // The image and follow-up listeners receive this activity and are attached to the adapter
        // after it is set on the list.
        feedbackAdapter.setImageClickListener(new FeedbackImageClickListener(this));
        feedbackAdapter.setFollowUpListener(new FeedbackAddListener(this));
    }
}
