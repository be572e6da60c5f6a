/*
 * Runs a two-step password reset. In step one, the phone is checked at verifyPhoneNumberUrl
 * through GetPasswordCheckPhoneCallback, which calls startCountdown to request an SMS code; the
 * typed code is then submitted to SMSSDK. SDK results pass through GetPasswordSmsEventHandler into
 * handler as messages. Step two posts the kept phone and the new password to findPasswordUrl
 * through FindPasswordCallback. The four watchers keep the submit and next buttons enabled only
 * while both of their fields are non-empty. onDestroy ends the countdown loop, clears queued
 * messages and unregisters the SMS handler.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.graphics.Color;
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

/**
 * 找回密码：第一步验证手机号和短信验证码，第二步设置新密码
 */
public class GetPasswordActivity extends BaseActivity implements View.OnClickListener {
    Button getCodeButton;
    private Button submitButton, nextButton;
    EditText phoneEdit, codeEdit, newPasswordEdit, confirmPasswordEdit;
    View stepOneLayout, stepTwoLayout;
    /**
     * Set on the get-code and submit clicks and reused by step two, so the new password goes with
     * the number read at the later of those clicks.
     */
    private String phone;
    /**
     * Seconds left before the code can be resent; the countdown thread decrements it from 60.
     */
    int countdown = 60;
    /**
     * codeSubmitted also ends the countdown loop, which checks it once per tick.
     */
    boolean codeSubmitted = false, passwordSubmitted = false, codeRequested = false;
    /**
     * Created with the activity before onCreate runs, so it already exists when the SMS handler
     * and the countdown thread send to it.
     */
    Handler handler = new GetPasswordHandler(this);
    private EventHandler smsEventHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_password);
        initViews();
        smsEventHandler = new GetPasswordSmsEventHandler(this);
        // SDK events reach handler only after this registration, and onDestroy unregisters the
        // same handler object.
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    private void initViews() {
        findViewById(R.id.getpwd_back).setOnClickListener(this);
        stepOneLayout = findViewById(R.id.getpwd_step_one);
        stepTwoLayout = findViewById(R.id.getpwd_step_two);
        phoneEdit = (EditText) findViewById(R.id.getpwd_phone_edit);
        codeEdit = (EditText) findViewById(R.id.getpwd_code_edit);
        newPasswordEdit = (EditText) findViewById(R.id.getpwd_new_password);
        confirmPasswordEdit = (EditText) findViewById(R.id.getpwd_confirm_password);
        phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});// 手机号最多11位
        getCodeButton = (Button) findViewById(R.id.getpwd_get_code);
        // Starts disabled and grey, and initViews never enables it.
        getCodeButton.setEnabled(false);
        getCodeButton.setTextColor(Color.parseColor("#aaaaaa"));
        getCodeButton.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.getpwd_submit);
        submitButton.setOnClickListener(this);
        nextButton = (Button) findViewById(R.id.getpwd_next);
        nextButton.setOnClickListener(this);
        // Called once here because the watchers react only to later edits.
        updateSubmitButton();
        updateNextButton();

        phoneEdit.addTextChangedListener(new GetPasswordPhoneWatcher(this));
        codeEdit.addTextChangedListener(new GetPasswordCodeWatcher(this));
        newPasswordEdit.addTextChangedListener(new GetPasswordNewPasswordWatcher(this));
        confirmPasswordEdit.addTextChangedListener(new GetPasswordConfirmPasswordWatcher(this));
    }

    /**
     * Package-private so the watchers can reach Validator.isChinese through the activity.
     */
    boolean isChineseChar(char c) {
        return Validator.isChinese(c);
    }

    // 手机号已注册，发送验证码并开始倒计时
    void startCountdown() {
        // Reset before a new thread starts. codeSubmitted is cleared so the new loop is not
        // stopped at its first check.
        countdown = 60;
        codeSubmitted = false;
        SMSSDK.getVerificationCode("86", phoneEdit.getText().toString().trim());// 区号固定为86
        // Both clickable and enabled are turned off while the countdown runs.
        getCodeButton.setClickable(false);
        getCodeButton.setEnabled(false);
        getCodeButton.setTextColor(Color.parseColor("#aaaaaa"));
        // The first label reads "重新发送(60)", matching countdown before the thread ticks.
        getCodeButton.setText("重新发送(" + countdown + ")");
        new Thread(new GetPasswordCountdownRunnable(this)).start();
    }

    // 第一步：手机号和验证码都不为空时可提交
    void updateSubmitButton() {
        enableWhenFilled(submitButton, phoneEdit, codeEdit);
    }

    // 第二步：两次密码都不为空时可提交
    void updateNextButton() {
        enableWhenFilled(nextButton, newPasswordEdit, confirmPasswordEdit);
    }

    /**
     * Both texts are trimmed, so a field holding only spaces counts as empty: " " and "123" leave
     * the button disabled.
     */
    private static void enableWhenFilled(Button button, EditText first, EditText second) {
        if (TextUtils.isEmpty(first.getText().toString().trim())
                || TextUtils.isEmpty(second.getText().toString().trim())) {
            button.setEnabled(false);
            button.setTextColor(Color.parseColor("#aaaaaa"));
        } else {
            button.setEnabled(true);
            // 0xffffffff is opaque white.
            button.setTextColor(0xffffffff);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getpwd_back:
                finish();
                break;
            case R.id.getpwd_get_code:
                phone = phoneEdit.getText().toString().trim();
                // The checks run in order: empty, then format, then network. The loading dialog
                // and request happen only when all of them pass.
                if ("".equals(phone)) {
                    ToastUtil.showToast(this, Toast.LENGTH_SHORT, "手机号码不能为空");
                } else if (!Validator.isPhoneNumber(phone)) {
                    ToastUtil.showToast(this, Toast.LENGTH_SHORT, "手机号格式不正确！");
                } else if (UiUtils.isNetworkAvailable(this)) {
                    LoadingDialogHelper.show(this, "正在验证手机请稍候...");
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("mobilePhone", phone);
                    HttpManager.getInstance().postRequest(ApiUrls.verifyPhoneNumberUrl, params, new GetPasswordCheckPhoneCallback(this));
                } else {
                    ToastUtil.showNoNetwork(this);
                }
                break;
            case R.id.getpwd_submit:
                // phone is read again here, so a number edited after the code request is the one
                // step two uses.
                phone = phoneEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();
                if ("".equals(code)) {
                    ToastUtil.showToast(this, Toast.LENGTH_SHORT, "验证码不能为空！");
                } else if (UiUtils.isNetworkAvailable(this)) {
                    LoadingDialogHelper.show(this, "正在验证，请稍候...");
                    // The SDK's verdict comes back through GetPasswordSmsEventHandler into
                    // handler.
                    SMSSDK.submitVerificationCode("86", phone, code);
                } else {
                    ToastUtil.showNoNetwork(this);
                }
                break;
            case R.id.getpwd_next:
                String newPassword = newPasswordEdit.getText().toString().trim();
                String confirmPassword = confirmPasswordEdit.getText().toString().trim();
                // Format is checked before equality, so an invalid password is reported even when
                // both fields match.
                if (!Validator.isValidPassword(newPassword)) {
                    ToastUtil.showToast(this, Toast.LENGTH_SHORT, "密码应为6~14位字母或数字");
                } else if (!newPassword.equals(confirmPassword)) {
                    ToastUtil.showToast(this, Toast.LENGTH_SHORT, "两次输入的密码不一致！");
                } else if (UiUtils.isNetworkAvailable(this)) {
                    LoadingDialogHelper.show(this, "正在提交信息，请稍候...");
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("mobilePhone", phone);
                    params.put("passWord", newPassword);
                    HttpManager.getInstance().postRequest(ApiUrls.findPasswordUrl, params, new FindPasswordCallback(this));
                } else {
                    ToastUtil.showNoNetwork(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting codeSubmitted ends the countdown loop at its next check, and
        // removeCallbacksAndMessages(null) drops everything already queued on handler.
        codeSubmitted = true;
        handler.removeCallbacksAndMessages(null);
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }
}
