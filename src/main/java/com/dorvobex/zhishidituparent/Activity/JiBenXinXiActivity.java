/*
 * Shows the signed-in parent's account, name and role, read from the "Myshare" preferences, and
 * opens separate screens to edit the role and the name. onCreate loads the stored values before
 * initViews, because initViews copies them into the text views. Tapping the role or name row
 * starts the matching screen with request code 10 or 20. When that screen returns RESULT_OK,
 * onActivityResult rereads only that preference and refreshes only that label.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.core.AppConfig;

public class JiBenXinXiActivity extends BaseActivity implements
        View.OnClickListener {
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private String userId;
    private String name;
    private String account;
    private int role;
    private TextView nameText;
    private TextView accountText;
    private TextView roleText;
    private Intent intent;

    /**
     * Maps the role code to a label: 1 gives 爸爸 (father) and 2 gives 妈妈 (mother). Every other
     * value, including the -1 default from onCreate when no role is stored, gives 其他 (other).
     */
    private void showRoleText(int role) {
        if (role == 1){
            roleText.setText("爸爸");
        } else if(role == 2){
            roleText.setText("妈妈");
        }else {
            roleText.setText("其他");
        }
    }

    /**
     * Must run after onCreate has read account and name, because it copies them into the views. An
     * empty or missing name shows 未设置 (not set) instead of a blank line.
     */
    private void initViews() {
        accountText = (TextView) findViewById(R.id.activity_jibenxinxi_account_text);
        nameText = (TextView) findViewById(R.id.activity_jibenxinxi_name_text);
        roleText = (TextView) findViewById(R.id.activity_jibenxinxi_role_text);
        findViewById(R.id.activity_jibenxinxi_role_container).setOnClickListener(
                this);

        findViewById(R.id.activity_item_jibenxinxi_back_layout_button).setOnClickListener(this);
        findViewById(R.id.activity_jibenxinxi_name_container).setOnClickListener(this);

        accountText.setText(account);
        if (!TextUtils.isEmpty(name)) {
            nameText.setText(name);
        } else {
            nameText.setText("未设置");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 is the role screen and 20 is the name screen, matching onClick. Both of
        // those screens call setResult(RESULT_OK) in onCreate, so even leaving them with back
        // lands here and rereads the stored value.
        if (requestCode == 10
                && resultCode == RESULT_OK) {
            System.out.println("==================shenfen==============");
            this.role = prefs.getInt("Role", 0);
            showRoleText(this.role);
        } else if (requestCode == 20 && resultCode == RESULT_OK) {
            this.name = prefs.getString("userName", "");
            nameText.setText(TextUtils.isEmpty(name) ? "未设置" : name);
            System.out.println("==================xingming===============");

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_item_jibenxinxi_back_layout_button:
                finish();
                break;
            case R.id.activity_jibenxinxi_role_container:
                intent = new Intent(JiBenXinXiActivity.this,
                        JiaZhangShenFenActivity.class);
                startActivityForResult(intent, 10);
                break;
            case R.id.activity_jibenxinxi_name_container:
                prefs.getInt("loginWay", -1);
                intent = new Intent(JiBenXinXiActivity.this,
                        JiBenXinXiNameActivity.class);
                startActivityForResult(intent, 20);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jibenxinxi);
        prefs = this.getSharedPreferences("Myshare", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        userId = prefs.getString(AppConfig.PREF_USER_ID, "");
        name = prefs.getString(AppConfig.PREF_USER_NAME, "");
        account = prefs.getString(AppConfig.PREF_LOGIN_ID, "");
        role = prefs.getInt(AppConfig.PREF_ROLE, -1);

        initViews();
        // Set up front so that any way of leaving this screen reports RESULT_OK to whatever
        // started it.
        setResult(RESULT_OK);
        showRoleText(role);
    }

}
