/*
 * Lets the parent choose one of three roles and posts the choice to the parent-type endpoint.
 * parentType holds the current selection. onCreate seeds it from the stored role, and each row tap
 * clears all highlights before marking one row and updating it. Save sends parentType together
 * with the stored user id. Because RESULT_OK is set in onCreate, the calling screen refreshes its
 * role label however this screen closes.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.core.ApiUrls;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.HttpManager;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.core.UiUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 家长身份设置
 */
public class JiaZhangShenFenActivity extends BaseActivity implements View.OnClickListener {

    SharedPreferences.Editor prefsEditor;
    private String userId;
    private SharedPreferences prefs;
    private ImageView roleOneIcon;
    private ImageView roleTwoIcon;
    private ImageView roleThreeIcon;

    private TextView roleOneText;
    private TextView roleTwoText;
    private TextView roleThreeText;


    /**
     * 1 is father, 2 is mother, 3 is other. onCreate sets it to the stored role's row, and tapping a
     * row changes it.
     */
    int parentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiazhangshenfen);
        prefs = this.getSharedPreferences("Myshare", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        userId = prefs.getString(AppConfig.PREF_USER_ID, "");
        initViews();
        // Falls back to 3 when no role is stored, so a new user starts on the "other" row. Any
        // stored value other than 1 or 2 also lands on that row.
        int savedRole = prefs.getInt(AppConfig.PREF_ROLE, 3); // 已保存的身份
        if (savedRole == 1) {
            // 选中身份为爸爸
            roleOneText.setTextColor(Color.parseColor("#188ccd"));
            roleOneIcon.setVisibility(View.VISIBLE);
            parentType = 1;
        } else if (savedRole == 2) {
            // 选中身份为妈妈
            roleTwoText.setTextColor(Color.parseColor("#188ccd"));
            roleTwoIcon.setVisibility(View.VISIBLE);
            parentType = 2;
        } else {
            // 选中身份为其它
            roleThreeText.setTextColor(Color.parseColor("#188ccd"));
            roleThreeIcon.setVisibility(View.VISIBLE);
            parentType = 3;
        }
        // Reported before any save, so JiBenXinXiActivity rereads the role on return even if
        // nothing was saved.
        setResult(RESULT_OK);
    }

    public void initViews() {
        roleOneText = (TextView) findViewById(R.id.activity_jiazhangshenfen_father_role_text);
        roleTwoText = (TextView) findViewById(R.id.activity_jiazhangshenfen_mam_role_text);
        roleThreeText = (TextView) findViewById(R.id.activity_jiazhangshenfen_other_role_text);
        findViewById(R.id.activity_jiazhangshenfen_save).setOnClickListener(this);
        findViewById(R.id.activity_jiazhangshenfen_father_container).setOnClickListener(this);
        findViewById(R.id.activity_jiazhangshenfen_mam_container).setOnClickListener(this);
        findViewById(R.id.activity_jiazhangshenfen_other_container).setOnClickListener(this);
        findViewById(R.id.activity_jiazhangshenfen_back_layout_button).setOnClickListener(this);

        roleOneIcon = (ImageView) findViewById(R.id.activity_jiazhangshenfen_father_role_img);
        roleTwoIcon = (ImageView) findViewById(R.id.activity_jiazhangshenfen_mam_role_img);
        roleThreeIcon = (ImageView) findViewById(R.id.activity_jiazhangshenfen_other_role_img);

        // Starts with all rows unmarked, so onCreate can then mark exactly one.
        resetRoleHighlight();
    }

    /**
     * Hides every check icon and turns every label grey. Each row tap calls this first, so only
     * the tapped row stays highlighted.
     */
    public void resetRoleHighlight() {
        roleOneIcon.setVisibility(View.GONE);
        roleTwoIcon.setVisibility(View.GONE);
        roleThreeIcon.setVisibility(View.GONE);

        roleOneText.setTextColor(Color.parseColor("#333333"));
        roleTwoText.setTextColor(Color.parseColor("#333333"));
        roleThreeText.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * Created with this activity when the object is constructed, before onCreate runs.
     */
    Handler handler = new RelationSaveHandler(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Sends whatever parentType holds at tap time; for example, tapping the mother row and
            // then save posts parentId with parentType "2". The stored role is not written here.
            // The request is handed to RelationUpdateCallback, which receives this activity.
            case R.id.activity_jiazhangshenfen_save:
                if (UiUtils.isNetworkAvailable(JiaZhangShenFenActivity.this)) {
                    LoadingDialogHelper.show(this, "正在保存，请稍候...");
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("parentId", userId);
                    params.put("parentType", String.valueOf(parentType));
                    synchronized (ApiUrls.modifyParentUserTypeUrl) {
                        HttpManager.getInstance().postRequest(
                                ApiUrls.modifyParentUserTypeUrl, params,
                                new RelationUpdateCallback(JiaZhangShenFenActivity.this));
                    }
                } else {
                    // Without a network the screen closes right after the toast. The pending
                    // selection is dropped, and the caller rereads the unchanged stored role.
                    ToastUtil.showNoNetwork(JiaZhangShenFenActivity.this);
                    finish();
                }

                break;
            // Row taps only change the local choice and its highlight; nothing is sent until save.
            case R.id.activity_jiazhangshenfen_father_container:
                resetRoleHighlight();
                roleOneIcon.setVisibility(View.VISIBLE);
                parentType = 1;
                roleOneText.setTextColor(Color.parseColor("#188ccd"));
                break;
            case R.id.activity_jiazhangshenfen_mam_container:
                resetRoleHighlight();
                roleTwoIcon.setVisibility(View.VISIBLE);
                parentType = 2;
                roleTwoText.setTextColor(Color.parseColor("#188ccd"));
                break;
            case R.id.activity_jiazhangshenfen_other_container:
                resetRoleHighlight();
                roleThreeIcon.setVisibility(View.VISIBLE);
                parentType = 3;
                roleThreeText.setTextColor(Color.parseColor("#188ccd"));
                break;
            case R.id.activity_jiazhangshenfen_back_layout_button:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly; other keys keep their usual handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true for back marks the event as consumed after finish(), so the default
            // back handling does not also run. Other keys return whatever the superclass decides.
            finish();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
