/*
 * Covers registering a parent with a phone number, and recovering a password with one. Each screen
 * is opened from the login screen's buttons and fed the SMS code read back from the SMSSDK log
 * tag. The success paths end in a working login. The refusal tests walk a single screen through
 * its checks in turn: a number already used or unknown, format rules, a wrong code, empty or HTML
 * server answers, and no network. Each screen is built with its own controller and kept in
 * smsScreens, so the @After can take it down.
 */
package com.dorvobex.zhishidituparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dorvobex.zhishidituparent.Activity.GetPasswordActivity;
import com.dorvobex.zhishidituparent.Activity.LoginActivity;
import com.dorvobex.zhishidituparent.Activity.MainActivity;
import com.dorvobex.zhishidituparent.Activity.RegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Registration and password recovery: both get an SMS code (stand-in SMSSDK) for a phone number. */
public class RegisterTest extends AppTestBase {
    /** Screens holding an SMS listener and a countdown thread; closed after each test as a user leaves them. */
    private final List<ActivityController<?>> smsScreens = new ArrayList<>();

    @After
    public void closeSmsScreens() {
        for (ActivityController<?> screen : smsScreens) {
            // Pause, then stop, then destroy is the normal order for taking down a resumed screen.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void registeringAFreeNumberCreatesTheAccountAndFillsInTheLoginScreen() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        RegisterActivity register = smsScreen(login, R.id.btRegister, RegisterActivity.class);
        type(register, R.id.username_edit, "lisi2016");
        type(register, R.id.password_edit, "abc123");
        Button getCode = register.findViewById(R.id.btn_get_verify_code);
        // Ten digits leave the code button disabled; the eleven-digit number below enables it.
        type(register, R.id.phone_edit, "1390013900");
        assertFalse(getCode.isEnabled());
        type(register, R.id.phone_edit, "13900139000");
        assertTrue(getCode.isEnabled());
        click(register, R.id.btn_get_verify_code);
        // The code request is answered asynchronously, so the test waits for the sent toast.
        waitFor(() -> "验证码已经发送".equals(toast()));
        // the countdown goes down by one a second
        waitFor(() -> "重新发送(58)".equals(getCode.getText().toString()));
        // smsCode waits until a code has been logged for this number.
        type(register, R.id.sms_verify_code, smsCode("13900139000"));
        click(register, R.id.btn_register);
        waitFor(register::isFinishing);
        assertEquals("注册成功！", toast());
        // The login screen and the register screen run under separate controllers, so the register
        // screen's result is handed to the login screen by hand. The login fields then hold the
        // new name and password.
        shadowOf(login).receiveResult(register.getIntent(), shadowOf(register).getResultCode(), null);
        assertEquals("lisi2016", text(login, R.id.loginAccountInput));
        assertEquals("abc123", text(login, R.id.loginPasswordInput));
        click(login, R.id.loginSubmitButton);
        next(login, MainActivity.class);
    }

    @Test
    public void registerRefusesARegisteredNumberABadNameAndAWrongCode() throws Exception {
        RegisterActivity register = smsScreen(launch(LoginActivity.class, null), R.id.btRegister, RegisterActivity.class);
        type(register, R.id.phone_edit, "13800138000");
        click(register, R.id.btn_get_verify_code);
        waitFor(() -> "该手机号已注册！".equals(toast()));
        // A number that is already registered is cleared from the field.
        assertEquals("", text(register, R.id.phone_edit));

        type(register, R.id.username_edit, "12345678");
        type(register, R.id.password_edit, "abc123");
        type(register, R.id.phone_edit, "13900139001");
        type(register, R.id.sms_verify_code, "1234");
        click(register, R.id.btn_register);
        // A name made only of digits is refused before anything is sent, so the made-up code never
        // gets checked.
        assertEquals("用户名应为6-14位字母或数字，且不可是纯数字！", toast());

        type(register, R.id.username_edit, "wangwu2016");
        click(register, R.id.btn_get_verify_code);
        waitFor(() -> "验证码已经发送".equals(toast()));
        // Appending a digit makes the code surely wrong, and the screen has to stay open.
        type(register, R.id.sms_verify_code, smsCode("13900139001") + "9");
        click(register, R.id.btn_register);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(register.isFinishing());
        // An empty body from the register call shows the data-error toast.
        answer("regParentUser", "");
        type(register, R.id.sms_verify_code, smsCode("13900139001"));
        click(register, R.id.btn_register);
        waitFor(() -> "数据异常！".equals(toast()));
        answer("verifyPhoneNumber", "");
        click(register, R.id.btn_get_verify_code);
        waitFor(() -> "数据异常！".equals(toast()));
        // The restart brings back normal answers before the offline step.
        restartServer();

        offline();
        click(register, R.id.btn_get_verify_code);
        // The offline toast appears at once, with no wait, because no request is made.
        assertEquals("无网络连接，请检查网络！", toast());
    }

    @Test
    public void recoveringAPasswordReplacesTheOldOne() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        GetPasswordActivity recover = smsScreen(login, R.id.btGetPassword, GetPasswordActivity.class);
        Button getCode = recover.findViewById(R.id.getpwd_get_code);
        type(recover, R.id.getpwd_phone_edit, "13800138000");
        // A registered number enables the code button.
        assertTrue(getCode.isEnabled());
        click(recover, R.id.getpwd_get_code);
        // the countdown goes down by one a second
        waitFor(() -> "重新发送(59)".equals(getCode.getText().toString()));
        type(recover, R.id.getpwd_code_edit, smsCode("13800138000"));
        click(recover, R.id.getpwd_submit);
        // The second step, which asks for a new password, appears only once the code is accepted.
        waitFor(() -> recover.findViewById(R.id.getpwd_step_two).getVisibility() == View.VISIBLE);
        type(recover, R.id.getpwd_new_password, "654321");
        type(recover, R.id.getpwd_confirm_password, "654321");
        click(recover, R.id.getpwd_next);
        // Success goes back to a login screen with the account already filled in.
        login = (LoginActivity) next(recover, LoginActivity.class);
        assertEquals("更改密码成功", toast());
        assertEquals("zhangsan", text(login, R.id.loginAccountInput));
        type(login, R.id.loginPasswordInput, "123456");
        click(login, R.id.loginSubmitButton);
        // The old password no longer works.
        waitFor(() -> "密码错误！".equals(toast()));
        login = launch(LoginActivity.class, null);
        // On a fresh login screen only the password is typed, so the account field must already
        // hold the remembered login id.
        type(login, R.id.loginPasswordInput, "654321");
        click(login, R.id.loginSubmitButton);
        next(login, MainActivity.class);
    }

    @Test
    public void recoveryRefusesAnUnknownNumberAWrongCodeAndABadNewPassword() throws Exception {
        GetPasswordActivity recover = smsScreen(launch(LoginActivity.class, null), R.id.btGetPassword, GetPasswordActivity.class);
        type(recover, R.id.getpwd_phone_edit, "13900000000");
        click(recover, R.id.getpwd_get_code);
        waitFor(() -> "该手机号尚未注册！".equals(toast()));
        // An unknown number is cleared from the field as well.
        assertEquals("", text(recover, R.id.getpwd_phone_edit));

        type(recover, R.id.getpwd_phone_edit, "13800138000");
        // An HTML page instead of the expected body must give the data-error toast, not a crash.
        answer("verifyPhoneNumber", "<html>502 Bad Gateway</html>");
        click(recover, R.id.getpwd_get_code);
        waitFor(() -> "数据异常！".equals(toast()));
        restartServer();
        // After the restart, the same request gets a code sent.
        click(recover, R.id.getpwd_get_code);
        waitFor(() -> "验证码已经发送".equals(toast()));
        type(recover, R.id.getpwd_code_edit, smsCode("13800138000") + "9");
        click(recover, R.id.getpwd_submit);
        waitFor(() -> "验证码错误".equals(toast()));
        // A wrong code keeps the second step hidden.
        assertEquals(View.GONE, recover.findViewById(R.id.getpwd_step_two).getVisibility());

        type(recover, R.id.getpwd_code_edit, smsCode("13800138000"));
        click(recover, R.id.getpwd_submit);
        waitFor(() -> recover.findViewById(R.id.getpwd_step_two).getVisibility() == View.VISIBLE);
        type(recover, R.id.getpwd_new_password, "123");
        type(recover, R.id.getpwd_confirm_password, "123");
        click(recover, R.id.getpwd_next);
        // Three characters is below the six allowed, so this is refused on the screen itself.
        assertEquals("密码应为6~14位字母或数字", toast());
        type(recover, R.id.getpwd_new_password, "654321");
        type(recover, R.id.getpwd_confirm_password, "654322");
        click(recover, R.id.getpwd_next);
        // Mismatched entries are refused before the server is asked.
        assertEquals("两次输入的密码不一致！", toast());
        answer("findParentUserPassWord", "<html>502 Bad Gateway</html>");
        type(recover, R.id.getpwd_confirm_password, "654321");
        click(recover, R.id.getpwd_next);
        waitFor(() -> "数据异常！".equals(toast()));
        restartServer();
    }

    /** Opens the screen a button of the login screen starts, keeping it for closing. */
    private <T extends Activity> T smsScreen(LoginActivity login, int button, Class<T> type) throws Exception {
        click(login, button);
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // setup takes the screen through create, start and resume, with the intent the login
        // screen started.
        ActivityController<T> controller = Robolectric.buildActivity(type, started[0]).setup();
        smsScreens.add(controller);
        return controller.get();
    }

    /** The last code the stand-in SMS service logged for the phone. */
    private static String smsCode(String phone) throws Exception {
        String prefix = "code for " + phone + ": ";
        final String[] code = new String[1];
        // Scans every entry for the tag and keeps overwriting with each match, so the latest code
        // wins when one is resent. The wait continues until some code for the phone appears.
        waitFor(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
                if (item.msg.startsWith(prefix)) {
                    code[0] = item.msg.substring(prefix.length());
                }
            }
            return code[0] != null;
        });
        return code[0];
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }
}
