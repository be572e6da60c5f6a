/*
 * Logs in and works the main screen: switching tabs and their label colours, the back key, the
 * child picker, the share dialog, the prompt shown when no child is linked, and the update check
 * that runs when the screen opens. Each test starts from a restarted server and an app version
 * equal to the server's, so only the test that lowers the version starts a download. Between
 * steps, call(...) changes data on the server, to show that the screen picks the change up when a
 * tab is reopened or the activity resumes.
 */
package com.dorvobex.zhishidituparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvobex.zhishidituparent.Activity.ContactChildActivity;
import com.dorvobex.zhishidituparent.Activity.MainActivity;
import com.dorvobex.zhishidituparent.Fragment.HomeFragment;
import com.dorvobex.zhishidituparent.Fragment.MineFragment;
import com.dorvobex.zhishidituparent.Fragment.ProgressFragment;
import com.dorvobex.zhishidituparent.Fragment.SubjectMapFragment;
import com.dorvobex.zhishidituparent.Fragment.XueKeFragment;
import com.dorvobex.zhishidituparent.core.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** The main screen after login, and its automatic update check. */
public class MainScreenTest extends AppTestBase {

    @Before
    public void freshServerAndNewestApp() throws Exception {
        // Restarting before each test keeps links made by call(...) in one test out of the next.
        restartServer();
        setAppVersion("1.0.1"); // the server's version: the automatic update check finds nothing
    }

    @Test
    public void tabsSwitchAndSwitchingBackRefreshesTheTab() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        waitFor(() -> main.findViewById(R.id.new_msg_badge).getVisibility() == View.VISIBLE); // flag stored
        // The three arrays are parallel: tapping tabs[i] must show fragment shown[i] and colour
        // labels[i] as pressed. Home comes last, so the loop also covers switching back to the
        // first tab.
        int[] tabs = {R.id.rb_second, R.id.rb_third, R.id.rb_fourth, R.id.rb_fifth, R.id.rb_home};
        int[] labels = {R.id.tv_tab2_label, R.id.tv_tab3_label, R.id.tv_tab4_label, R.id.tv_tab5_label, R.id.tv_tab1_label};
        Class<?>[] shown = {ProgressFragment.class, SubjectMapFragment.class, XueKeFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertEquals(shown[i], shownTab(main).getClass());
            // The label of the tapped tab must take the pressed colour.
            assertEquals(main.getResources().getColor(R.color.tab_color_press),
                    ((TextView) main.findViewById(labels[i])).getCurrentTextColor());
        }
        View mark = main.findViewById(R.id.iv_mine_fankui);
        assertEquals(View.VISIBLE, mark.getVisibility()); // the unread reply of feedback 3001
        call("getFeedBackDetails", "userId", "2001", "commentId", "3001"); // read elsewhere
        // Reopening the tab is what refreshes it; the mark does not clear while the tab stays
        // shown.
        click(main, R.id.rb_fifth);
        // waitFor is used because the refreshed state is fetched asynchronously after the tab is
        // shown.
        waitFor(() -> mark.getVisibility() == View.GONE);
    }

    @Test
    public void backGoesHomeThenToTheLauncherAndTheReturnRefreshesTheChildren() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        click(main, R.id.rb_second);
        // The first back press from a tab other than home goes back to the home tab and starts no
        // activity.
        pressBack(main);
        assertEquals(HomeFragment.class, shownTab(main).getClass());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A second press, with the home tab already shown, starts an intent in the home category.
        pressBack(main);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        // The child is linked on the server while the screen is in the background. After returnTo
        // resumes it, the header must name the new child and the list must hold both children.
        call("unionParentChild", "parentId", "2001", "userName", "xiaohong", "password", "123456");
        returnTo(main, null);
        TextView header = main.findViewById(R.id.textView_current_child);
        waitFor(() -> header.getText().toString().equals("李小红"));
        assertEquals(2, ((ListView) main.findViewById(R.id.lv_child_list)).getAdapter().getCount());
    }

    @Test
    public void newFeedbackBadgeFollowsTheServerFlag() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        View badge = main.findViewById(R.id.new_msg_badge);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        click(main, R.id.rb_fifth);
        // Opening the fifth tab hides the badge at once, before any server round trip.
        assertEquals(View.GONE, badge.getVisibility());
        // The reply is read on the server, and going back home then clears the flag. The stored
        // value must be 0; the default of -1 makes a missing key fail the check.
        call("getFeedBackDetails", "userId", "2001", "commentId", "3001");
        click(main, R.id.rb_home);
        waitFor(() -> badge.getVisibility() == View.GONE);
        assertEquals(0, prefs().getInt(AppConfig.PREF_NEW_TIPS, -1));
        offline();
        click(main, R.id.rb_second);
        // Offline, switching tabs gives the no-network toast.
        assertEquals("无网络连接，请检查网络！", toast());
    }

    @Test
    public void pickingAChildRebuildsTheTabForIt() throws Exception {
        // The link is made before login, so the picker starts with two children.
        call("unionParentChild", "parentId", "2001", "userName", "xiaohong", "password", "123456");
        MainActivity main = login("zhangsan", "123456");
        TextView header = main.findViewById(R.id.textView_current_child);
        assertEquals("李小红", header.getText().toString()); // the latest linked child comes first
        click(main, R.id.rb_second);
        Fragment before = shownTab(main);
        click(main, R.id.btn_select_child);
        View picker = main.findViewById(R.id.lv_child_list_layout);
        assertEquals(View.VISIBLE, picker.getVisibility());
        ListView list = main.findViewById(R.id.lv_child_list);
        // Position 1 is the earlier linked child, since the latest comes first. Passing that row's
        // view to performItemClick picks it.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("王小明", header.getText().toString());
        assertEquals(View.GONE, picker.getVisibility());
        Fragment after = shownTab(main);
        // Picking a child builds a new fragment instead of reusing the old one. The child's id
        // reaches it as the childId_current argument and is also saved under the childId
        // preference.
        assertNotSame(before, after);
        assertEquals(ProgressFragment.class, after.getClass());
        assertEquals("1001", after.getArguments().getString("childId_current"));
        assertEquals("1001", prefs().getString("childId", null));
        // After two more picks, the count of live fragments must be the same as now; otherwise the
        // replaced tabs are piling up.
        long fragments = fragments(main);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        shownTab(main);
        assertEquals(fragments, fragments(main)); // the dropped tabs leave the fragment manager
    }

    @Test
    public void shareTargetsHandAScreenshotToTheShareServiceAndCancelCloses() throws Exception {
        MainActivity main = login("zhangsan", "123456");
        int[] targets = {R.id.share_weixin_friend, R.id.share_weixin, R.id.share_qq, R.id.share_weibo};
        List<String> texts = new ArrayList<>();
        // Each target gets its own dialog, because a tap on a target closes it.
        for (int target : targets) {
            Dialog dialog = openShareDialog(main);
            dialog.findViewById(target).performClick();
            assertFalse(dialog.isShowing());
            Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the send intent, which carries the screenshot as EXTRA_STREAM and
            // the message as EXTRA_TEXT.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // The screenshot file must be non-empty, and its name must not contain a colon.
            assertTrue(new File(image.getPath()).length() > 0);
            assertFalse(new File(image.getPath()).getName().contains(":"));
            texts.add(send.getStringExtra(Intent.EXTRA_TEXT));
        }
        // Only the first and last targets' texts are checked; they differ in the app name they
        // give.
        assertEquals("学伴App下载地址：http://sl.download.example/apk/app/APPDownLoadParent.html", texts.get(0));
        assertEquals("学伴家长端App下载地址：http://sl.download.example/apk/app/APPDownLoadParent.html", texts.get(3));
        Dialog dialog = openShareDialog(main);
        dialog.findViewById(R.id.go_back).performClick();
        assertFalse(dialog.isShowing());
        offline();
        // Offline, a share target shows a toast and starts nothing.
        openShareDialog(main).findViewById(R.id.share_qq).performClick();
        assertEquals("请连接网络！", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withoutAChildThePromptOffersTheLinkedChildrenScreen() throws Exception {
        // This account has no linked child, so the header shows the no-child text and a prompt
        // opens.
        MainActivity main = login("lisi", "123456");
        assertEquals("当前无关联学生帐号", ((TextView) main.findViewById(R.id.textView_current_child)).getText().toString());
        Dialog prompt = ShadowDialog.getLatestDialog();
        // take_img just closes the prompt. The child picker then has nothing to show and stays
        // hidden.
        prompt.findViewById(R.id.take_img).performClick();
        assertFalse(prompt.isShowing());
        click(main, R.id.btn_select_child); // nothing to pick
        assertEquals(View.GONE, main.findViewById(R.id.lv_child_list_layout).getVisibility());

        // Logging in again brings the prompt back to try its other button.
        main = login("lisi", "123456");
        prompt = ShadowDialog.getLatestDialog();
        call("unionParentChild", "parentId", "2002", "userName", "xiaohong", "password", "123456"); // on the web
        // from_gall closes the prompt and opens the linked-children screen.
        prompt.findViewById(R.id.from_gall).performClick();
        assertFalse(prompt.isShowing());
        Activity children = next(main, ContactChildActivity.class);
        ListView list = children.findViewById(R.id.contact_child_id_list);
        // The list fills asynchronously and must show the one child linked on the server.
        waitFor(() -> list.getAdapter().getCount() == 1);
        click(children, R.id.contact_child_close);
        // Coming back from the children screen must update the header to the newly linked child.
        returnTo(main, children);
        assertEquals("李小红", ((TextView) main.findViewById(R.id.textView_current_child)).getText().toString());
    }

    @Test
    public void mainScreenDownloadsANewerVersionAndAsksToInstallIt() throws Exception {
        // A version below the server's makes the update check download the package.
        setAppVersion("1.0.0");
        login("zhangsan", "123456");
        Intent[] install = new Intent[1];
        // The same one-slot capture as in the login tests, because polling takes the intent off
        // the queue.
        waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals(AppConfig.APK_PATH, install[0].getData().getPath());
        // The file saved at APK_PATH must be exactly as long as the server's package.
        assertEquals(new File("stubs/server/app_parent.apk").length(), new File(AppConfig.APK_PATH).length());
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress bar must end at 100 and the dialog must be closed by the time the install
        // is asked for.
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.horizontalProgressBar)).getProgress());
        assertFalse(progress.isShowing());
    }

    /**
     * The switch arrow opens the share dialog; the newest dialog must be showing.
     */
    private static Dialog openShareDialog(MainActivity main) {
        click(main, R.id.iv_switch_arrow);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static long fragments(MainActivity main) {
        // Counts only the non-null entries in the support fragment manager's list.
        return main.getSupportFragmentManager().getFragments().stream().filter(Objects::nonNull).count();
    }

    private static void pressBack(Activity activity) {
        // Only the down event is sent, so the screen has to act on key down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
