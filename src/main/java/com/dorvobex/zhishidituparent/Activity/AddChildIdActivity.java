/*
 * Lets a parent bind a child account by posting the child's username and password together with
 * the parent id. onCreate opens the shared database, reads the parent id from the "Myshare"
 * preferences and sets RESULT_OK before wiring the views. The add button runs checkAccountFormat,
 * which only goes on to bindChild when the stored login flag is 0. bindChild rejects empty fields,
 * shows a loading dialog and hands the server reply to AddChildCallback. The handler and both text
 * watchers are given this activity.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.Application.LauncherApplication;
import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.bean.ContactChild;
import com.dorvobex.zhishidituparent.core.ApiUrls;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.DatabaseHelper;
import com.dorvobex.zhishidituparent.core.HttpManager;
import com.dorvobex.zhishidituparent.core.InputFilterFactory;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.core.UiUtils;
import com.dorvobex.zhishidituparent.core.Validator;

import java.lang.Character.UnicodeBlock;
import java.util.HashMap;
import java.util.Map;

public class AddChildIdActivity extends BaseActivity implements View.OnClickListener {
    private SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    // 家长
    String parentId;
    //本地数据操作
    DatabaseHelper dataManager;

    ContactChild childInfo;

    EditText accountInput;
    EditText passwordInput;

    private TextView accountTab, passwordTab;
    /**
     * 0 means the list tab is active and 1 means the code tab is active. onClick switches between
     * them and recolors the tab labels.
     */
    private int tabMode = 0;
    private String accountName, password;


    /**
     * Built during field initialisation with a reference to this activity. What it handles is
     * defined in AddChildIdHandler.
     */
    Handler handler = new AddChildIdHandler(this);

    // 中文判断
    boolean isChineseChar(char c) {
        // Returns true when c falls in any of the listed blocks. For example, '中' is a CJK unified
        // ideograph and gives true, and the fullwidth comma '，' also gives true through
        // HALFWIDTH_AND_FULLWIDTH_FORMS, while 'a' is Basic Latin and gives false.
        Character.UnicodeBlock ub = UnicodeBlock.of(c);
        if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == UnicodeBlock.GENERAL_PUNCTUATION
                || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            return true;
        }
        return false;
    }

    private void initViews() {
        findViewById(R.id.add_child_id_close).setOnClickListener(this);
        findViewById(R.id.add_child_id_add).setOnClickListener(this);
        findViewById(R.id.add_child_id_root).setOnClickListener(this);

        //输入框
        accountInput = (EditText) findViewById(R.id.add_child_id_account_input);
        passwordInput = (EditText) findViewById(R.id.add_child_id_password_input);
        // A single filter from InputFilterFactory is shared by both fields, so the account and
        // password accept the same characters.
        InputFilter[] filter = new InputFilter[1];
        filter[0] = InputFilterFactory.createInputFilter();
        accountInput.setFilters(filter);
        passwordInput.setFilters(filter);
        accountInput.addTextChangedListener(new AddChildAccountWatcher(this));
        passwordInput.addTextChangedListener(new AddChildPasswordWatcher(this));
    }

    public void checkAccountFormat() {
        // prefs is assigned in onCreate, so this can only run after onCreate. A missing flag
        // counts as 0.
        int serverMode = prefs.getInt(AppConfig.PREF_LOGIN_FLAG, 0);
        // For any login flag other than 0 the tap does nothing: no toast and no request.
        if (serverMode == 0) {
            Log.e("---------", "====>>=vertify=" + Validator.isValidTenDigitCode(accountInput.getText().toString().trim()));
            // The trimmed account text goes through Validator.isValidTenDigitCode, and its result
            // chooses between the format toast and bindChild.
            if (Validator.isValidTenDigitCode(accountInput.getText().toString().trim())) {
                ToastUtil.showToast(this, Toast.LENGTH_SHORT, "孩子帐号格式不正确");
            } else
                bindChild();

        }
    }

    public void bindChild() {
        accountName = accountInput.getText().toString().trim();
        password = passwordInput.getText().toString().trim();
        // Both values are trimmed first, so input made only of spaces counts as empty and stops
        // here before any request.
        if (accountName.equals("")) {
            Toast.makeText(this, "关联帐号不能为空！", Toast.LENGTH_SHORT).show();
            return;
        } else if (password.equals("")) {
            Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The loading dialog is shown only when a request is actually sent. AddChildCallback
        // receives the reply.
        if (UiUtils.isNetworkAvailable(AddChildIdActivity.this)) {
            LoadingDialogHelper.show(AddChildIdActivity.this, "正在保存，请稍候...");
            // The server expects the keys parentId, userName and password. parentId is whatever
            // onCreate read, which is "" if no user id is stored.
            Map<String, String> params = new HashMap<String, String>();
            params.put("parentId", parentId);
            params.put("userName", accountName);
            params.put("password", password);
            synchronized (ApiUrls.unionParentChildUrl) {
                HttpManager.getInstance().postRequest(ApiUrls.unionParentChildUrl, params, new AddChildCallback(this));
            }
        } else {
            LoadingDialogHelper.dismiss();
            Toast.makeText(AddChildIdActivity.this, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_child_id_close:
                finish();
                break;
            case R.id.add_child_id_add:
                checkAccountFormat();
                break;
            case R.id.add_child_id_tab_list:
                // Moving from tab 1 to tab 0 recolors the tabs and clears both inputs. Tapping the
                // tab that is already active only re-sets tabMode, so typed text stays.
                if (tabMode == 1) {
                    accountTab.setTextColor(Color.parseColor("#188ccd"));
                    passwordTab.setTextColor(Color.parseColor("#686868"));
                    accountInput.setText("");
                    passwordInput.setText("");
                    accountInput.setHint("孩子用户名");
                    passwordInput.setHint("孩子密码");
                }
                tabMode = 0;
                break;

            case R.id.add_child_id_tab_code:
                // The same rule applies in the other direction: inputs are cleared only when the
                // mode actually changes from 0 to 1.
                if (tabMode == 0) {
                    accountTab.setTextColor(Color.parseColor("#686868"));
                    passwordTab.setTextColor(Color.parseColor("#188ccd"));
                    accountInput.setText("");
                    passwordInput.setText("");
                    accountInput.setHint("孩子用户名");
                    passwordInput.setHint("孩子密码");
                }
                tabMode = 1;
                break;
            case R.id.add_child_id_root:
                // Tapping the root layout outside the inputs hides the soft keyboard.
                UiUtils.hideKeyboard(this);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_child_id);
        dataManager = DatabaseHelper.getInstance(LauncherApplication.getInstance());
        dataManager.openDatabase();
        prefs = getSharedPreferences("Myshare", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        parentId = prefs.getString(AppConfig.PREF_USER_ID, "");
        // RESULT_OK is set before any binding happens. ContactChildActivity, which opens this
        // screen with request code 10, therefore reloads its list even when the user just closes
        // the screen.
        setResult(RESULT_OK);
        this.initViews();
    }
}
