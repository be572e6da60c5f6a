/*
 * Drives the login screen through its two tabs and its QQ and WeChat buttons, and checks what each
 * attempt leaves behind: a toast, or the main screen with the parent and children saved in
 * preferences and the local database. Every case goes through three helpers. logIn fills in and
 * submits a fresh screen. failure then waits for a toast and checks that no activity started,
 * while opensMain waits for the started intent and checks that the login screen is finishing. The
 * offline test works only because logins made earlier in the same test have already saved the
 * accounts.
 */
package com.dorvobex.zhishidituparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvobex.zhishidituparent.Activity.LoginActivity;
import com.dorvobex.zhishidituparent.Activity.MainActivity;
import com.dorvobex.zhishidituparent.bean.Child;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.DatabaseHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoginTest extends AppTestBase {

    @Test
    public void ownAccountLoginStoresParentAndChildrenAndOpensMain() throws Exception {
        Activity main = next(logIn(0, "zhangsan", "123456"), MainActivity.class);
        assertEquals("王小明", ((TextView) main.findViewById(R.id.textView_current_child)).getText().toString());
        assertEquals("2001", prefs().getString(AppConfig.PREF_USER_ID, ""));
        assertEquals("zhangsan", prefs().getString(AppConfig.PREF_LOGIN_ID, ""));
        assertEquals("张三", prefs().getString(AppConfig.PREF_USER_NAME, ""));
        assertEquals(1, prefs().getInt(AppConfig.PREF_ROLE, 0));
        // The stored password is the passwordDigest of the login id and the typed password, never
        // the typed text, so this line breaks if either the digest or what it is fed changes.
        assertEquals(DatabaseHelper.passwordDigest("zhangsan", "123456"), db().findParentByLoginId("zhangsan").getPassword());
        // childIds sorts the ids, so this holds whatever order the database returns the rows in.
        assertEquals("[1001]", childIds("2001"));
    }

    @Test
    public void ownAccountLoginShowsWhyItFails() throws Exception {
        assertEquals("用户名或密码不能为空！", failure(logIn(0, "zhangsan", "")));
        assertEquals("密码错误！", failure(logIn(0, "zhangsan", "654321")));
        assertEquals("用户名不存在！", failure(logIn(0, "wangwu", "123456")));
        // Three failed attempts leave no parent row for the login id; a row only appears once a
        // login succeeds.
        assertNull(db().findParentByLoginId("zhangsan"));
    }

    @Test
    public void cloudAccountLoginFollowsTheChainAndOpensMainWithItsChildren() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.tabText2);
        type(login, R.id.registerAccountInput, " yunjiazhang");
        type(login, R.id.registerPasswordInput, "123456 ");
        // the tab's own watchers trim its fields and leave the first tab's alone
        assertEquals("yunjiazhang", text(login, R.id.registerAccountInput));
        assertEquals("123456", text(login, R.id.registerPasswordInput));
        // Both fields of the first tab are joined, so this passes only when both are empty.
        assertEquals("", text(login, R.id.loginAccountInput) + text(login, R.id.loginPasswordInput));
        click(login, R.id.registerSubmitButton);
        Activity main = next(login, MainActivity.class);
        assertEquals("9001", prefs().getString(AppConfig.PREF_USER_ID, ""));
        // Role 3 marks the cloud login, where the own-account login stored role 1.
        assertEquals(3, prefs().getInt(AppConfig.PREF_ROLE, 0));
        assertEquals("[1002, 1003]", childIds("9001"));
        String shown = ((TextView) main.findViewById(R.id.textView_current_child)).getText().toString();
        // The header may show either of the two linked children, by number or by name, so both
        // texts are accepted.
        assertTrue(shown, shown.equals("2016000103") || shown.equals("xiaohong"));
    }

    @Test
    public void cloudAccountLoginShowsWhyItFails() throws Exception {
        assertEquals("用户名或密码不能为空！", failure(logIn(1, "", "123456")));
        assertEquals("该帐号不是家长用户！", failure(logIn(1, "yunlaoshi", "123456")));
        assertEquals("密码错误！", failure(logIn(1, "yunjiazhang", "654321")));
    }

    @Test
    public void cloudAccountLoginGoesOnWhenNoChildIsKnownByUserId() throws Exception {
        // The user-id lookup is answered with an empty data array, yet the login still has to go
        // through and store the parent with no children.
        answer("getUserIdsByLoginNamesRest", "{\"code\":1,\"data\":[]}");
        opensMain(logIn(1, "yunjiazhang", "123456"));
        assertEquals("9001", prefs().getString(AppConfig.PREF_USER_ID, ""));
        assertEquals("[]", childIds("9001"));
        // Restarting the server drops the overridden answer.
        restartServer();
    }

    @Test
    public void offlineLoginUsesAccountsSavedByEarlierLogins() throws Exception {
        opensMain(logIn(0, "zhangsan", "123456"));
        // Both accounts log in online first, because the offline pass can only find accounts saved
        // by these logins.
        opensMain(logIn(1, "yunjiazhang", "123456"));
        offline();
        for (int tab = 0; tab < 2; tab++) {
            LoginActivity login = logIn(tab, tab == 0 ? "zhangsan" : "yunjiazhang", "123456");
            // logIn resets toasts just before the submit, so this notice comes from this attempt.
            assertEquals("应用将在脱机下运行！", toast());
            opensMain(login);
            assertEquals(tab == 0 ? "2001" : "9001", prefs().getString(AppConfig.PREF_USER_ID, ""));
        }
        // Offline, a saved account with a wrong password still gets the wrong-password toast.
        assertEquals("密码错误！", failure(logIn(0, "zhangsan", "654321")));
        // An account that was never saved gets the no-network toast instead of the unknown-user
        // one.
        assertEquals("无网络连接...", failure(logIn(1, "wangwu", "123456")));
    }

    @Test
    public void qqAndWeChatLoginReachTheServerAndOpenMain() throws Exception {
        // buttons and users are paired by index: tapping buttons[i] must store users[i] as the
        // user name.
        int[] buttons = {R.id.llLoginQQ, R.id.llLoginVx};
        String[] users = {"QQ用户", "Wechat用户"};
        for (int i = 0; i < 2; i++) {
            LoginActivity login = launch(LoginActivity.class, null);
            click(login, buttons[i]);
            opensMain(login);
            assertEquals(users[i], prefs().getString(AppConfig.PREF_USER_NAME, ""));
            assertEquals(1, prefs().getInt(AppConfig.PREF_LOGIN_WAY, 0));
        }
        offline();
        click(launch(LoginActivity.class, null), R.id.llLoginQQ);
        // Offline, the QQ button gives only a toast; no login is tried.
        assertEquals("无网络连接...", toast());
    }

    /** A fresh login screen (its buttons ignore a second tap within 5 s), filled in and submitted. */
    private static LoginActivity logIn(int tab, String account, String password) {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, tab == 0 ? R.id.tabText1 : R.id.tabText2);
        type(login, tab == 0 ? R.id.loginAccountInput : R.id.registerAccountInput, account);
        type(login, tab == 0 ? R.id.loginPasswordInput : R.id.registerPasswordInput, password);
        // Clearing toasts right before the submit keeps toast() from reporting a leftover from an
        // earlier attempt.
        ShadowToast.reset();
        click(login, tab == 0 ? R.id.loginSubmitButton : R.id.registerSubmitButton);
        return login;
    }

    /** The toast shown instead of the main screen. */
    private static String failure(LoginActivity login) throws Exception {
        // The result arrives asynchronously, so the test waits for the toast first; only after
        // that does the lack of a started activity prove anything.
        waitFor(() -> toast() != null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return toast();
    }

    private static void opensMain(LoginActivity login) throws Exception {
        final Intent[] started = new Intent[1];
        // The one-slot array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes the intent from the queue, so it has to be caught on the first non-null poll.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        // Opening the main screen must also finish the login screen.
        assertTrue(login.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static DatabaseHelper db() {
        return DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Lists the ids of the children queried with "ChildList" for the parent, sorted and printed as
     * a list, e.g. "[1002, 1003]", so a whole set can be compared in one assertion.
     */
    private static String childIds(String parentId) {
        List<String> ids = new ArrayList<>();
        for (Child child : db().queryChildren("ChildList", parentId)) {
            ids.add(child.getChildId());
        }
        Collections.sort(ids);
        return ids.toString();
    }
}
