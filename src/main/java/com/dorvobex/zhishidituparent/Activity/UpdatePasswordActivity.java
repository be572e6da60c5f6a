/*
 * Changes the logged-in parent's password. onCreate reads the login name and other account values
 * from the Myshare preferences. On commit it checks the network first, then validates the three
 * fields locally, and only then posts the login name with the old and new passwords; the reply
 * goes to UpdatePasswordCallback. Each failed check shows one toast and clears the field at fault.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.core.ApiUrls;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.HttpManager;
import com.dorvobex.zhishidituparent.core.InputFilterFactory;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.core.UiUtils;
import com.dorvobex.zhishidituparent.core.Validator;

import java.util.HashMap;
import java.util.Map;

public class UpdatePasswordActivity extends BaseActivity implements View.OnClickListener {
    private SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    private EditText oldPwdEdit, newPwdEdit, confirmPwdEdit;
    private String confirmPassword, oldPassword, userId, loginName, savedPassword;
    String newPassword;
    private int type = 0;
    Handler handler = new UpdatePasswordHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepwd);
        type = getIntent().getIntExtra("type", 0);

        prefs = getSharedPreferences("Myshare", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Missing keys fall back to an empty string, so an unset login name is sent as empty in
        // the request.
        loginName = prefs.getString(AppConfig.PREF_LOGIN_ID, "");
        userId = prefs.getString(AppConfig.PREF_USER_ID, "");
        savedPassword = prefs.getString(AppConfig.PREF_PASSWORD, "");
        initViews();
    }

    private void initViews() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
        findViewById(R.id.changepwd_view_container).setOnClickListener(this);
        oldPwdEdit = (EditText) findViewById(R.id.oldpwd_et);
        newPwdEdit = (EditText) findViewById(R.id.newpwd_et);
        confirmPwdEdit = (EditText) findViewById(R.id.confirmpwd_et);

        // setFilters replaces the whole array, so filter2 below overwrites these; the effective
        // set is the custom filter plus a 14-character limit, and the old-password field gets no
        // filters.
        InputFilter[] filters = {InputFilterFactory.createInputFilter()};
        newPwdEdit.setFilters(filters);
        confirmPwdEdit.setFilters(filters);
        // 密码长度最大为14位
        InputFilter[] filter2 = {InputFilterFactory.createInputFilter(), new InputFilter.LengthFilter(14)};
        newPwdEdit.setFilters(filter2);
        confirmPwdEdit.setFilters(filter2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.changepwd_view_container:
                UiUtils.hideKeyboard(this);
                break;
            case R.id.btn_commit:
                newPassword = newPwdEdit.getText().toString().trim();
                confirmPassword = confirmPwdEdit.getText().toString().trim();
                oldPassword = oldPwdEdit.getText().toString().trim();
                // The network check comes first, so an offline user sees the no-network toast even
                // when the fields are empty.
                if (UiUtils.isNetworkAvailable(this)) {
                    if (checkInputs(newPassword, confirmPassword, oldPassword)) {
                        LoadingDialogHelper.show(UpdatePasswordActivity.this, "正在保存，请稍后……");
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("parentLoginName", loginName);
                        params.put("newPassword", newPassword);
                        params.put("oldPassword", oldPassword);
                        Log.e("-----", "=====" + loginName);
                        HttpManager.getInstance().postRequest(ApiUrls.modifyPasswordUrl, params, new UpdatePasswordCallback(this));
                    }
                } else {
                    ToastUtil.showNoNetwork(this);
                }
                break;
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Checks in a fixed order: emptiness of old, new and confirm, then the format of old and new,
     * then that confirm equals new, then the format of confirm. The first failure shows a toast,
     * clears that field, sets it focusable and falls through to return false. For example, if new
     * is abc123 and confirm is abc124 and the validator accepts both, the equality check fails and
     * only confirm is cleared.
     */
    private boolean checkInputs(String newPassword, String confirmPassword, String oldPassword) {
        if (TextUtils.isEmpty(oldPassword)) {
            Toast.makeText(UpdatePasswordActivity.this, "当前密码不能为空", Toast.LENGTH_SHORT).show();
            oldPwdEdit.setText("");
            oldPwdEdit.setFocusable(true);
        } else if (TextUtils.isEmpty(newPassword)) { // 新密码为空时
            Toast.makeText(UpdatePasswordActivity.this, "新密码不能为空！", Toast.LENGTH_SHORT).show();
            newPwdEdit.setText("");
            newPwdEdit.setFocusable(true);
        } else if (TextUtils.isEmpty(confirmPassword)) { // 确认密码为空时
            Toast.makeText(UpdatePasswordActivity.this, "请输入确认密码！", Toast.LENGTH_SHORT).show();
            confirmPwdEdit.setText("");
            confirmPwdEdit.setFocusable(true);
        } else if (!Validator.isValidPassword(oldPassword)) {// 输入密码为6-14位字母数字
            Toast.makeText(UpdatePasswordActivity.this, "当前密码应为6~14位字母或数字！", Toast.LENGTH_SHORT).show();
            oldPwdEdit.setText("");
            oldPwdEdit.setFocusable(true);
        } else if (!Validator.isValidPassword(newPassword)) {
            Toast.makeText(UpdatePasswordActivity.this, "新密码应为6~14位字母或数字！", Toast.LENGTH_SHORT).show();
            newPwdEdit.setText("");
            newPwdEdit.setFocusable(true);
        } else if (!confirmPassword.equals(newPassword)) {// 确认密码与新密码不一致时
            Toast.makeText(UpdatePasswordActivity.this, "确认密码与新密码不一致！", Toast.LENGTH_SHORT).show();
            confirmPwdEdit.setText("");
            confirmPwdEdit.setFocusable(true);
        } else if (!Validator.isValidPassword(confirmPassword)) {
            Toast.makeText(UpdatePasswordActivity.this, "确认密码应为6~14位字母或数字！", Toast.LENGTH_SHORT).show();
            confirmPwdEdit.setText("");
            confirmPwdEdit.setFocusable(true);
        } else {
            return true;
        }
        // Every failing branch ends here, since only the branch where all checks pass returns
        // true.
        return false;
    }
}
