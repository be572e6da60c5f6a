/*
 * Runs the parent sign-up screen, where the user fills in a name, phone number, password and SMS
 * code. The register button is enabled only when all four fields are non-empty. Asking for a code
 * first posts the phone number to the server through checkPhone, whose callback receives this
 * activity, and sending the code starts a countdown thread. Pressing register checks the fields
 * locally and submits the code to SMSSDK, whose events reach the EventHandler registered in
 * onCreate. register() then posts the cached name, password and phone, while the click handlers
 * reset the cancelled, verifying and requesting flags.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.View.LoadingDialogHelper;
import com.dorvobex.zhishidituparent.core.ApiUrls;
import com.dorvobex.zhishidituparent.core.HttpManager;
import com.dorvobex.zhishidituparent.core.ToastUtil;
import com.dorvobex.zhishidituparent.core.UiUtils;
import com.dorvobex.zhishidituparent.core.Validator;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    Button getCodeButton;
    private Button registerButton;
    EditText userNameEdit, phoneEdit, passwordEdit, codeEdit;
    String userName, password;
    private String phone, code;
    private SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    private int sdkVersion;
    /**
     * Seconds left before another code can be requested; each sendVerifyCode call resets it to 60.
     */
    int countdown = 60;
    /**
     * cancelled becomes true after register, login or onDestroy and false after a new code
     * request; the register and get-code clicks also clear verifying and requesting.
     */
    boolean cancelled = false, verifying = false, requesting = false;
    /**
     * Built with this activity; onDestroy removes any messages still queued on it.
     */
    Handler handler = new SmsVerifyHandler(this);
    private EventHandler smsEventHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // Build.VERSION.SDK holds the API level as a string, so it is parsed to an int here.
        sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        initViews();
        initSmsSdk();
        prefs = getSharedPreferences("Myshare", MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    private void initSmsSdk() {
        smsEventHandler = new RegisterSmsEventHandler(this);
        // Registered here and unregistered in onDestroy, so the handler does not stay registered
        // after the activity is gone.
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    private void initViews() {
        findViewById(R.id.register_layout).setOnClickListener(this);
        codeEdit = (EditText) findViewById(R.id.sms_verify_code);
        passwordEdit = (EditText) findViewById(R.id.password_edit);
        userNameEdit = (EditText) findViewById(R.id.username_edit);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        userNameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});// 限制用户名长度最大为14个字母
        phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});// 限制手机号输入限度为11位数字
        passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});// 密码长度最大为8位
        registerButton = (Button) findViewById(R.id.btn_register);
        registerButton.setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        getCodeButton = (Button) findViewById(R.id.btn_get_verify_code);
        // Starts disabled and greyed; sendVerifyCode uses the same disabled look while it counts
        // down.
        getCodeButton.setEnabled(false);
        getCodeButton.setTextColor(Color.parseColor("#aaaaaa"));
        getCodeButton.setOnClickListener(this);

        userNameEdit.addTextChangedListener(new RegisterUserNameWatcher(this));
        passwordEdit.addTextChangedListener(new RegisterPasswordWatcher(this));
        codeEdit.addTextChangedListener(new RegisterCodeWatcher(this));
        phoneEdit.addTextChangedListener(new RegisterPhoneWatcher(this));
    }

    /**
     * Checks the fields in a fixed order, shows a toast only for the first failure and returns
     * false. The phone is checked only when it is non-empty, so an empty phone passes here, but
     * updateRegisterButton keeps the button disabled in that case.
     */
    public boolean checkInput(String accountName, String passwordContent, String phoneNumber, String securityCode) {
        if ("".equals(accountName)) {
            ToastUtil.showToast(this, Toast.LENGTH_SHORT, "用户名不能为空");
            return false;
        } else if (Validator.isValidNumericCode(accountName)) {
            ToastUtil.showToast(this, Toast.LENGTH_SHORT, "用户名应为6-14位字母或数字，且不可是纯数字！");
            return false;
        } else if (!Validator.isValidLoginName(accountName)) {
            ToastUtil.showToast(this, Toast.LENGTH_SHORT, "用户名应为6-14位字母或数字，且不可是纯数字！");
            return false;
        } else if ("".equals(passwordContent)) {
            ToastUtil.showToast(this, Toast.LENGTH_SHORT, "密码不能为空");
            return false;
        } else if (!Validator.isValidPassword(passwordContent)) {
            ToastUtil.showToast(this, Toast.LENGTH_SHORT, "密码应为6~14位字母或数字");
            return false;
        } else if ("".equals(securityCode)) {
            ToastUtil.showToast(this, Toast.LENGTH_SHORT, "验证码不能为空！");
            return false;
        } else if (!"".equals(phoneNumber) && !Validator.isPhoneNumber(phoneNumber)) {
            ToastUtil.showToast(this, Toast.LENGTH_SHORT, "请输入有效的手机号！");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only a number that passes Validator.isPhoneNumber is posted. The loading dialog is shown
     * before the POST, and the response goes to RegisterCheckPhoneCallback.
     */
    public void checkPhone(String phoneNumber) {
        if (UiUtils.isNetworkAvailable(this)) {
            if (Validator.isPhoneNumber(phoneNumber)) {
                LoadingDialogHelper.show(RegisterActivity.this, "正在验证手机请稍候...");
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobilePhone", phoneNumber);
                HttpManager.getInstance().postRequest(ApiUrls.verifyPhoneNumberUrl, params, new RegisterCheckPhoneCallback(this));
            } else {
                ToastUtil.showToast(this, Toast.LENGTH_SHORT, "手机号格式不正确！");
            }
        } else {
            ToastUtil.showNoNetwork(this);
        }
    }

    /**
     * Resets countdown to 60 before the network check, requests an SMS code for the trimmed phone
     * with area code 86, and locks the button. The label uses post-decrement, so it reads 重新发送(60)
     * and countdown is left at 59.
     */
    public void sendVerifyCode() {
        countdown = 60;
        if (UiUtils.isNetworkAvailable(this)) {
            SMSSDK.getVerificationCode("86", phoneEdit.getText().toString().trim());// 区号固定为86
            getCodeButton.setClickable(false);
            getCodeButton.setEnabled(false);
            getCodeButton.setTextColor(Color.parseColor("#aaaaaa"));
            getCodeButton.setText("重新发送(" + countdown-- + ")");
            new Thread(new RegisterCountdownRunnable(this)).start();
        } else {
            Toast.makeText(RegisterActivity.this, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * As a side effect, reads all four fields into the cached strings. It then enables the button
     * with white text only if none of them is empty after trimming; for example, a phone made only
     * of spaces keeps the button disabled.
     */
    public void updateRegisterButton() {
        userName = userNameEdit.getText().toString().trim();
        phone = phoneEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();
        code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(password) || TextUtils.isEmpty(code)) {
            registerButton.setEnabled(false);
            registerButton.setTextColor(Color.parseColor("#aaaaaa"));
        } else {
            registerButton.setEnabled(true);
            registerButton.setTextColor(0xffffffff);
        }
    }

    /**
     * Sends the cached userName, password and phone, so these must have been read first in onClick
     * or updateRegisterButton. The SMS code is not part of this request, and deviceType is fixed
     * at 1.
     */
    public void register() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("loginName", userName);
        params.put("passWord", password);
        params.put("mobilePhone", phone);
        params.put("deviceType", "1");
        HttpManager.getInstance().postRequest(ApiUrls.regParentUserUrl, params, new RegisterUserCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_layout:
                UiUtils.hideKeyboard(this);
                break;
            case R.id.btn_register:
                // Marks the code request cancelled, then re-reads every field instead of relying
                // on the values cached by updateRegisterButton.
                cancelled = true;
                verifying = false;
                requesting = false;
                userName = userNameEdit.getText().toString().trim();
                password = passwordEdit.getText().toString().trim();
                phone = phoneEdit.getText().toString().trim();
                code = codeEdit.getText().toString().trim();

                if (checkInput(userName, password, phone, code)) {
                    if (UiUtils.isNetworkAvailable(this)) {
                        LoadingDialogHelper.show(RegisterActivity.this, "正在提交信息，请稍候...");
                        // Only the code is submitted here; register() is not called anywhere
                        // within this class.
                        SMSSDK.submitVerificationCode("86", phone.trim(), code.trim());
                    } else {
                        ToastUtil.showToast(this, Toast.LENGTH_SHORT, "无网络连接，请检查网络！");
                    }
                }
                break;
            case R.id.btn_login:
                cancelled = true;
                finish();
                break;
            case R.id.btn_get_verify_code:
                cancelled = false;
                verifying = false;
                requesting = false;
                phone = phoneEdit.getText().toString().trim();
                if (!"".equals(phone)) {
                    checkPhone(phone);
                } else {
                    ToastUtil.showToast(this, Toast.LENGTH_SHORT, "手机号码不能为空");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelled = true;
        // Removing queued messages stops a pending message from being handled against the
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }
}
