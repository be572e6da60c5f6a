/*
 * Robolectric tests that drive the screens opened from the Mine tab against a server reset before
 * each test. They check the UI, the local child cache and what the server stored. AppTestBase
 * helpers log in, click, type, wait for async results, read the latest toast, switch the network
 * off and call the server directly. open enters the Mine tab and taps one entry. Each test starts
 * with the app at the server's version, so the automatic update check stays quiet.
 */
package com.dorvobex.zhishidituparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvobex.zhishidituparent.Activity.AboutActivity;
import com.dorvobex.zhishidituparent.Activity.AddChildIdActivity;
import com.dorvobex.zhishidituparent.Activity.ContactChildActivity;
import com.dorvobex.zhishidituparent.Activity.JiBenXinXiActivity;
import com.dorvobex.zhishidituparent.Activity.JiBenXinXiNameActivity;
import com.dorvobex.zhishidituparent.Activity.JiaZhangShenFenActivity;
import com.dorvobex.zhishidituparent.Activity.LoginActivity;
import com.dorvobex.zhishidituparent.Activity.MainActivity;
import com.dorvobex.zhishidituparent.Activity.SheZhiActivity;
import com.dorvobex.zhishidituparent.Activity.UpdatePasswordActivity;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.DatabaseHelper;
import com.dorvobex.zhishidituparent.update.VersionChecker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens the Mine tab opens (children, basic info, password, settings). */
public class AccountTest extends AppTestBase {

    /**
     * Runs before every test, so linked children, names and passwords changed by one test never
     * reach the next.
     */
    @Before
    public void freshServerAndNewestApp() throws Exception {
        restartServer();
        setAppVersion("1.0.1"); // the server's version: the automatic update check finds nothing
    }

    /**
     * A second child is linked on the server after login, so two rows can appear only if the list
     * screen fetches from the server rather than only showing the login cache.
     */
    @Test
    public void linkedChildrenComeFromTheServerAndOneCanBeUnbound() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        call("unionParentChild", "parentId", "2001", "userName", "xiaohong", "password", "123456");
        Activity children = open(main, R.id.ll_mine_lianxijiazhang, ContactChildActivity.class);
        ListView list = children.findViewById(R.id.contact_child_id_list);
        // waitFor polls, because the list is refilled after an async reply.
        waitFor(() -> list.getAdapter().getCount() == 2);
        click(children, R.id.contact_child_edit);
        assertEquals("完成", ((TextView) children.findViewById(R.id.contact_child_edit)).getText().toString());
        // Row 1 is armed through its select icon, then the same view is rebound to row 0. Its
        // cancel icon must not carry over to a different child.
        View recycled = list.getAdapter().getView(1, null, list);
        recycled.findViewById(R.id.child_item_select_icon).performClick();
        list.getAdapter().getView(0, recycled, list); // scrolled away, the row now shows the other child
        assertEquals(View.GONE, recycled.findViewById(R.id.child_item_cancel_icon).getVisibility());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("李小红", ((TextView) row.findViewById(R.id.child_item_nick_name)).getText().toString());
        row.findViewById(R.id.child_item_select_icon).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.child_item_cancel_icon).getVisibility());
        // The cancel tap unbinds. The toast, the list count, the cache for parent 2001 and the
        // server's list are each checked afterwards.
        row.findViewById(R.id.child_item_cancel_icon).performClick();
        waitFor(() -> "解除绑定成功！".equals(toast()));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).queryChildren("ChildList", "2001").size());
        String onServer = call("findUnionStudentList", "parentId", "2001");
        assertTrue(onServer.contains("王小明") && !onServer.contains("李小红"));
    }

    /**
     * For an account with no children, edit is refused with a toast and the button keeps its
     * label. Offline, the list falls back to the children cached at login.
     */
    @Test
    public void noChildLeavesNothingToEditAndOfflineTheCachedChildrenShow() throws Exception {
        Activity children = open(login("lisi", "123456"), R.id.ll_mine_lianxijiazhang, ContactChildActivity.class);
        click(children, R.id.contact_child_edit);
        assertEquals("当前没有学生账号可编辑！", toast());
        assertEquals("编辑", ((TextView) children.findViewById(R.id.contact_child_edit)).getText().toString());

        MainActivity main = login("zhangsan", "123456");
        // Going offline after login leaves only the cache, which holds the one child login saved.
        offline();
        children = open(main, R.id.ll_mine_lianxijiazhang, ContactChildActivity.class);
        assertEquals("无网络连接，请检查网络！", toast());
        assertEquals(1, ((ListView) children.findViewById(R.id.contact_child_id_list)).getAdapter().getCount());
    }

    /**
     * The child is unlinked on the server after login cached it, so the list must drop to zero
     * once the reply replaces the cache.
     */
    @Test
    public void aChildUnlinkedElsewhereLeavesTheList() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        call("unUnionParentChild", "parentId", "2001", "studentId", "1001");
        Activity children = open(main, R.id.ll_mine_lianxijiazhang, ContactChildActivity.class);
        ListView list = children.findViewById(R.id.contact_child_id_list);
        waitFor(() -> list.getAdapter().getCount() == 0); // the cache showed the child
    }

    /**
     * The add screen's checks run in order: empty account, empty password, then the server
     * refusing a wrong password. Only after that does a correct link go through.
     */
    @Test
    public void linkAChildByAccountAndPassword() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        Activity children = open(main, R.id.ll_mine_lianxijiazhang, ContactChildActivity.class);
        click(children, R.id.contact_child_id_input);
        Activity add = next(children, AddChildIdActivity.class);
        click(add, R.id.add_child_id_add);
        assertEquals("关联帐号不能为空！", toast());
        type(add, R.id.add_child_id_account_input, "xiaohong");
        click(add, R.id.add_child_id_add);
        assertEquals("密码不能为空！", toast());
        type(add, R.id.add_child_id_password_input, "654321");
        click(add, R.id.add_child_id_add);
        waitFor(() -> "学生帐号或密码错误！".equals(toast()));
        type(add, R.id.add_child_id_password_input, "123456");
        click(add, R.id.add_child_id_add);
        // The add screen finishing is the sign that the link succeeded.
        waitFor(add::isFinishing);
        assertEquals("关联帐号成功！", toast());
        returnTo(children, add);
        // Back on the list, the new child shows without reopening the screen.
        assertEquals(2, ((ListView) children.findViewById(R.id.contact_child_id_list)).getAdapter().getCount());
        click(children, R.id.contact_child_close);
        returnTo(main, children);
        // Closing the list updates the main screen's current child and its child list.
        assertEquals("李小红", ((TextView) main.findViewById(R.id.textView_current_child)).getText().toString());
        assertEquals(2, ((ListView) main.findViewById(R.id.lv_child_list)).getAdapter().getCount());
    }

    /**
     * The name and role saved from their own screens must show on the info screen, on the server
     * and, for the name, on the main screen.
     */
    @Test
    public void basicInfoShowsAndSavesNameAndRole() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        Activity info = open(main, R.id.ll_mine_jibenxinxi, JiBenXinXiActivity.class);
        assertEquals("zhangsan", text(info, R.id.activity_jibenxinxi_account_text));
        assertEquals("张三", text(info, R.id.activity_jibenxinxi_name_text));
        assertEquals("爸爸", text(info, R.id.activity_jibenxinxi_role_text));

        click(info, R.id.activity_jibenxinxi_name_container);
        Activity name = next(info, JiBenXinXiNameActivity.class);
        type(name, R.id.activity_jibenxinxi_name_edit_text, "张大山");
        click(name, R.id.activity_item_jibenxinxi_name_edit_save_text);
        waitFor(name::isFinishing);
        returnTo(info, name);
        assertEquals("张大山", text(info, R.id.activity_jibenxinxi_name_text));

        click(info, R.id.activity_jibenxinxi_role_container);
        Activity role = next(info, JiaZhangShenFenActivity.class);
        // Picks the other role row before saving.
        click(role, R.id.activity_jiazhangshenfen_mam_container);
        click(role, R.id.activity_jiazhangshenfen_save);
        waitFor(role::isFinishing);
        returnTo(info, role);
        assertEquals("妈妈", text(info, R.id.activity_jibenxinxi_role_text));
        click(info, R.id.activity_jibenxinxi_role_container);
        role = next(info, JiaZhangShenFenActivity.class);
        click(role, R.id.activity_jiazhangshenfen_save); // the stored role, no row tapped
        waitFor(role::isFinishing);
        returnTo(info, role);
        assertEquals("妈妈", text(info, R.id.activity_jibenxinxi_role_text));

        String onServer = call("findUnionStudentList", "parentId", "2001");
        // The server must hold the new name and the role code the save sent.
        assertTrue(onServer.contains("\"parentRealName\":\"张大山\"") && onServer.contains("\"parentType\":\"2\""));
        click(info, R.id.activity_item_jibenxinxi_back_layout_button);
        returnTo(main, info);
        assertEquals("张大山", text(main, R.id.tv_user_name));
    }

    /**
     * Neither an empty name nor an offline save reaches the server. The name screen stays open and
     * the server keeps the old name.
     */
    @Test
    public void nameIsNeitherSavedEmptyNorOffline() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        Activity info = open(main, R.id.ll_mine_jibenxinxi, JiBenXinXiActivity.class);
        click(info, R.id.activity_jibenxinxi_name_container);
        Activity name = next(info, JiBenXinXiNameActivity.class);
        click(name, R.id.activity_item_jibenxinxi_clear_name);
        click(name, R.id.activity_item_jibenxinxi_name_edit_save_text);
        assertEquals("用户名称不能为空！", toast());
        type(name, R.id.activity_jibenxinxi_name_edit_text, "张大山");
        offline();
        click(name, R.id.activity_item_jibenxinxi_name_edit_save_text);
        assertEquals("无网络连接，请检查网络！", toast());
        assertFalse(name.isFinishing());
        assertTrue(call("findUnionStudentList", "parentId", "2001").contains("\"parentRealName\":\"张三\""));
    }

    @Test
    public void changedPasswordWorksAtTheNextLogin() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        Activity password = open(main, R.id.ll_mine_xiugaimima, UpdatePasswordActivity.class);
        type(password, R.id.oldpwd_et, "123456");
        type(password, R.id.newpwd_et, "abc12345");
        type(password, R.id.confirmpwd_et, "abc12345");
        click(password, R.id.btn_commit);
        waitFor(password::isFinishing);
        assertEquals("修改成功！", toast());
        // Logging in with the new password must reach MainActivity, which shows the server changed
        // it.
        assertEquals(MainActivity.class, login("zhangsan", "abc12345").getClass());
    }

    @Test
    public void passwordChecksAndServerRefusal() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        Activity password = open(main, R.id.ll_mine_xiugaimima, UpdatePasswordActivity.class);
        // Each row is old password, new, confirm and the expected toast. The rows run in order on
        // one open screen, and only the last is refused by the server rather than by the client.
        // The length rule rejects five characters and an underscore.
        String[][] cases = {
                {"", "abc12345", "abc12345", "当前密码不能为空"},
                {"123456", "", "", "新密码不能为空！"},
                {"123456", "abc12345", "", "请输入确认密码！"},
                {"12345", "abc12345", "abc12345", "当前密码应为6~14位字母或数字！"},
                {"123456", "abc_12", "abc_12", "新密码应为6~14位字母或数字！"},
                {"123456", "abc12345", "abc12346", "确认密码与新密码不一致！"},
                {"654321", "abc12345", "abc12345", "原密码错误！"}, // the server's answer
        };
        for (String[] c : cases) {
            type(password, R.id.oldpwd_et, c[0]);
            type(password, R.id.newpwd_et, c[1]);
            type(password, R.id.confirmpwd_et, c[2]);
            click(password, R.id.btn_commit);
            // waitFor is needed because the last case waits for a server round trip.
            waitFor(() -> c[3].equals(toast()));
        }
        // Offline, the last filled fields are sent again and must be stopped before any request.
        offline();
        click(password, R.id.btn_commit);
        assertEquals("无网络连接，请检查网络！", toast());
        assertFalse(password.isFinishing());
    }

    /**
     * An empty body and an HTML error page must both end as a data error, with the dialog closed
     * and the screen still open.
     */
    @Test
    public void anEmptyOrNonJsonReplyToThePasswordChangeIsADataError() throws Exception {
        Activity password = open(login("zhangsan", "123456"), R.id.ll_mine_xiugaimima, UpdatePasswordActivity.class);
        type(password, R.id.oldpwd_et, "123456");
        for (String body : new String[] {"", "<html>502 Bad Gateway</html>"}) {
            answer("modifyParentUserPassWord", body);
            type(password, R.id.newpwd_et, "abc12345");
            type(password, R.id.confirmpwd_et, "abc12345");
            // Clearing the recorded toasts stops the first pass's data-error text from satisfying
            // the second wait.
            ShadowToast.reset();
            click(password, R.id.btn_commit);
            waitFor(() -> "数据异常！".equals(toast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(password.isFinishing());
        }
        // Restores normal replies for the action that was overridden above.
        restartServer();
    }

    /**
     * A manual check at the server's version reports no update. After lowering the app version,
     * the check downloads the file and starts the installer.
     */
    @Test
    public void updateCheckByHandFindsTheSameVersionThenDownloadsANewerOne() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        Activity settings = open(main, R.id.ll_mine_shezhi, SheZhiActivity.class);
        click(settings, R.id.lv_she_zhi);
        assertEquals("正在检测最新版本，请稍候...", toast());
        waitFor(() -> "已经是最新版本，无需更新！".equals(toast()));
        click(settings, R.id.she_zhi_back);
        returnTo(main, null);
        setAppVersion("1.0"); // fewer parts than the server's 1.0.1
        // hasUpdate must treat 1.0 as older than 1.0.1, even though it has fewer parts.
        assertTrue(new VersionChecker(main).hasUpdate());

        setAppVersion("1.0.0");
        settings = open(main, R.id.ll_mine_shezhi, SheZhiActivity.class);
        click(settings, R.id.lv_she_zhi);
        // The one-slot array lets the lambda keep the started intent for the asserts after the
        // wait.
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("寻知图apk下载完成", toast());
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The installer intent must point at the file the download wrote to AppConfig.APK_PATH.
        assertEquals(AppConfig.APK_PATH, install[0].getData().getPath());
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog must end at 100 and be closed.
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.horizontalProgressBar)).getProgress());
        assertFalse(progress.isShowing());
    }

    /**
     * Covers the about screen, the offline update check and logout.
     */
    @Test
    public void settingsAboutAndLogout() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        Activity settings = open(main, R.id.ll_mine_shezhi, SheZhiActivity.class);
        click(settings, R.id.btn_about);
        Activity about = next(settings, AboutActivity.class);
        assertEquals("软件名称：家长端", text(about, R.id.tv_appname));
        assertEquals("软件版本：v1.0.1", text(about, R.id.tv_version));
        click(about, R.id.title_bar_back);
        assertTrue(about.isFinishing());
        returnTo(settings, null);

        offline();
        click(settings, R.id.lv_she_zhi);
        assertEquals("无网络连接，请检查网络!", toast());
        click(settings, R.id.btn_logout);
        next(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
        // Logout finishes both settings and the main screen, so Back cannot return to the
        // signed-in app.
        assertTrue(main.isFinishing());
    }

    /** Mine tab, then the entry that opens {@code expected}. */
    private static Activity open(MainActivity main, int entry, Class<? extends Activity> expected) throws Exception {
        // rb_fifth selects the Mine tab; shownTab then gives the fragment now showing, whose view
        // holds the entry.
        click(main, R.id.rb_fifth);
        shownTab(main).getView().findViewById(entry).performClick();
        // next returns the activity started from main, which must be of the expected class.
        return next(main, expected);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
