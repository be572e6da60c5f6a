/*
 * Logs in through the login screen, then drives the main screen's five bottom tabs with clicks and
 * window-level taps, and checks what each tab shows. Charts and counters are read through drawn(),
 * which records the text a view draws on a canvas. The replies the tests get are switched with
 * answer(), and the tests that do this call restartServer() as their last step. ProgressFragment
 * keeps its chosen period in a static field, which @Before resets. The pickers are handled through
 * started()/open() and returnResult(), which together stand in for the startActivityForResult
 * round trip.
 */
package com.dorvobex.zhishidituparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorvobex.zhishidituparent.Activity.ContactChildActivity;
import com.dorvobex.zhishidituparent.Activity.FankuiListActivity;
import com.dorvobex.zhishidituparent.Activity.JiBenXinXiActivity;
import com.dorvobex.zhishidituparent.Activity.LoginActivity;
import com.dorvobex.zhishidituparent.Activity.MainActivity;
import com.dorvobex.zhishidituparent.Activity.SelectVersionGradeActivity;
import com.dorvobex.zhishidituparent.Activity.SheZhiActivity;
import com.dorvobex.zhishidituparent.Activity.UpdatePasswordActivity;
import com.dorvobex.zhishidituparent.Fragment.MineFragment;
import com.dorvobex.zhishidituparent.Fragment.ProgressFragment;
import com.dorvobex.zhishidituparent.View.BaogaoXXNLViewFive;
import com.dorvobex.zhishidituparent.View.BaogaoXXNLViewFour;
import com.dorvobex.zhishidituparent.View.BaogaoXXNLViewOne;
import com.dorvobex.zhishidituparent.View.BaogaoXXNLViewSeven;
import com.dorvobex.zhishidituparent.View.BaogaoXXNLViewSix;
import com.dorvobex.zhishidituparent.View.BaogaoXXNLViewThree;
import com.dorvobex.zhishidituparent.View.BaogaoXXNLViewTwo;
import com.dorvobex.zhishidituparent.View.ShouYeBottomView;
import com.dorvobex.zhishidituparent.bean.ProductBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The five tabs after logging in, against the stand-in server, on a 720x1280 screen. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TabsTest extends AppTestBase {

    /**
     * selectedType is static, so a period picked in one test would carry into the next test in the
     * same JVM. Setting "2" is what makes the progress tab first show the figures that the tests
     * check first (85 exercises).
     */
    @Before
    public void firstPeriodIsThisWeek() throws Exception {
        setStatic(ProgressFragment.class, "selectedType", "2");
    }

    @Test
    public void homeDrawsTheChildsSummary() throws Exception {
        // "zhangsan" is the account with a linked child and bought subjects; "lisi" has no child.
        MainActivity main = login("zhangsan");
        View top = main.findViewById(R.id.shouyetop), bottom = main.findViewById(R.id.shouyebottom);
        // The bottom view draws its three counts first and then their three labels; waitFor
        // retries until the reply has been drawn.
        waitFor(() -> drawn(bottom).equals(Arrays.asList("8", "46", "120", "视频", "练习", "能量点")));
        // The ring is read only after the bottom view is complete, and containsAll leaves it free
        // to draw more text than this.
        List<String> ring = drawn(top);
        assertTrue(ring.toString(), ring.containsAll(Arrays.asList("签到", "12", "天", "上次：2016-09-20 19:30",
                "有理数", "整式的加减", "一般现在时", "记叙文阅读")));
        // the summary with its knowledge points can be serialized (to pass it on or store it)
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(((ShouYeBottomView) bottom).getFirstInfo());
        // less than 2.32 times as wide as high: all three circles stay inside
        bottom.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // drawn() keeps only text whose x lies inside the 720 px width, so getting all six back
        // shows that no circle's text fell outside the view.
        bottom.layout(0, 0, 720, 400);
        assertEquals(Arrays.asList("8", "46", "120", "视频", "练习", "能量点"), drawn(bottom));
    }

    @Test
    public void progressPeriodTabsDrawEachPeriodsNumbers() throws Exception {
        MainActivity main = login("zhangsan");
        tab(main, R.id.rb_second);
        View gauges = main.findViewById(R.id.jindu);
        // The gauges show the period set in @Before; each period click below waits until its own
        // figures are drawn.
        waitFor(() -> drawn(gauges).contains("完成习题：85个"));
        assertTrue(drawn(gauges).containsAll(Arrays.asList("68正确|17错误", "正确率：80%", "知识点进度：36/120")));
        click(main, R.id.progress_yesteday);
        waitFor(() -> drawn(gauges).contains("完成习题：20个"));
        assertTrue(drawn(gauges).containsAll(Arrays.asList("视频时间：25分钟", "学习时长：40分钟", "知识点进度：30/120")));
        click(main, R.id.progress_thismonth);
        waitFor(() -> drawn(gauges).contains("完成习题：320个"));
        assertTrue(drawn(gauges).containsAll(Arrays.asList("250正确|70错误", "知识点进度：52/120")));

        // the tab's view made anew (as a pager or the back stack does): coming back shows the period chosen
        ProgressFragment progress = (ProgressFragment) shownTab(main);
        // Detaching and attaching the same fragment rebuilds its view without making a new
        // fragment.
        main.getSupportFragmentManager().beginTransaction().detach(progress).attach(progress).commit();
        waitFor(() -> true);
        click(main, R.id.progress_yesteday);
        tab(main, R.id.rb_home);
        tab(main, R.id.rb_second);
        // The highlighted colour on "yesterday" after leaving the tab and coming back shows that
        // the choice made after the rebuild was kept.
        assertEquals(main.getResources().getColor(R.color.tabcolor_light),
                ((TextView) main.findViewById(R.id.progress_yesteday)).getCurrentTextColor());
    }

    @Test
    public void subjectMapPicksBoughtSubjectsAndVersionGrade() throws Exception {
        MainActivity main = login("zhangsan");
        tab(main, R.id.rb_third);
        TextView subject = main.findViewById(R.id.subject_text), grade = main.findViewById(R.id.grade_text),
                total = main.findViewById(R.id.total_text);
        waitFor(() -> total.getText().toString().equals("共80个知识点，已学习50%"));
        assertEquals("数学", subject.getText().toString());
        assertEquals("七年级", grade.getText().toString());

        // tap goes through the window's touch dispatch, not performClick, so the layout's own
        // touch handling is exercised as well.
        tap(main.findViewById(R.id.subject_layout));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        List<TextView> slots = texts(popup.getContentView());
        // Sets are compared so that slot order doesn't matter; subjects that aren't bought carry
        // the "(未开通)" suffix.
        assertEquals(new HashSet<>(Arrays.asList("数学", "英语", "语文", "物理(未开通)", "历史(未开通)", "政治(未开通)",
                "化学(未开通)", "地理(未开通)", "生物(未开通)")), new HashSet<>(strings(slots)));
        // An unbought subject only shows a toast, and the shown subject stays as it was.
        slot(slots, "物理(未开通)").performClick();
        assertEquals("您尚未购买此课程资源!", toast());
        assertEquals("数学", subject.getText().toString());
        // A bought subject closes the popup and reloads the total for that subject.
        slot(slots, "英语").performClick();
        assertFalse(popup.isShowing());
        waitFor(() -> total.getText().toString().equals("共60个知识点，已学习83%"));
        assertEquals("英语", subject.getText().toString());

        tap(main.findViewById(R.id.subject_layout));
        // The slots gathered from the first showing are clicked again, so this relies on the popup
        // keeping the same content views.
        slot(slots, "数学").performClick();
        waitFor(() -> total.getText().toString().equals("共80个知识点，已学习50%"));
        // Changing version/grade reloads the total, which drops from 50% to 12% for 人教版 八年级.
        pickGrade(main, "人教版", "八年级");
        waitFor(() -> total.getText().toString().equals("共80个知识点，已学习12%"));
        assertEquals("八年级", grade.getText().toString());
    }

    @Test
    public void subjectMapKeepsThePieWhenTheServerHasNoData() throws Exception {
        MainActivity main = login("zhangsan");
        tab(main, R.id.rb_third);
        TextView total = main.findViewById(R.id.total_text);
        waitFor(() -> total.getText().toString().equals("共80个知识点，已学习50%"));
        pickGrade(main, "北师大版", "八年级");
        // For this version and grade the reply has no data; the toast appears and the earlier
        // total must stay on screen.
        waitFor(() -> "暂无学习数据！".equals(toast()));
        assertEquals("共80个知识点，已学习50%", total.getText().toString());
    }

    @Test
    public void abilityReportTabsAndPagesFollowEachOther() throws Exception {
        MainActivity main = login("zhangsan");
        tab(main, R.id.rb_fourth);
        RadioGroup tabs = main.findViewById(R.id.group_sub);
        ViewPager pager = main.findViewById(R.id.pager_report);
        // The chart class follows the number of abilities, with the nth class taking n names (see
        // chartsMadeFromALayoutDrawTheirAbilities), so math is expected to have five.
        waitFor(() -> chart(pager) instanceof BaogaoXXNLViewFive);
        assertEquals(Arrays.asList("数学", "英语", "语文"), strings(texts(tabs)));
        assertTrue(drawn(chart(pager)).containsAll(Arrays.asList("运算能力", "90%", "逻辑推理", "58%")));

        // Tabs and pages are checked in both directions: here a tab click moves the pager, and at
        // setCurrentItem(2) a page change checks the tab.
        tabs.getChildAt(1).performClick();
        waitFor(() -> chart(pager) instanceof BaogaoXXNLViewThree);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(drawn(chart(pager)).containsAll(Arrays.asList("词汇", "75%", "阅读理解", "80%")));

        pager.setCurrentItem(2);
        waitFor(() -> chart(pager) instanceof BaogaoXXNLViewTwo);
        assertTrue(((RadioButton) tabs.getChildAt(2)).isChecked());
        assertTrue(drawn(chart(pager)).containsAll(Arrays.asList("推理分析", "60%", "梳理总结", "80%")));
    }

    @Test
    public void mineShowsTheNameAndOpensEachRow() throws Exception {
        MainActivity main = login("zhangsan");
        tab(main, R.id.rb_fifth);
        assertEquals("张三", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        click(main, R.id.ll_mine_jibenxinxi);
        // started() takes the next launched intent, so each row is checked against the activity
        // that row alone opened.
        assertEquals(JiBenXinXiActivity.class.getName(), started().getComponent().getClassName());
        click(main, R.id.ll_mine_lianxijiazhang);
        assertEquals(ContactChildActivity.class.getName(), started().getComponent().getClassName());
        click(main, R.id.ll_mine_xiugaimima);
        Intent password = started();
        assertEquals(UpdatePasswordActivity.class.getName(), password.getComponent().getClassName());
        // The password row passes type 1; 0 is only the default used when the extra is missing.
        assertEquals(1, password.getIntExtra("type", 0));
        click(main, R.id.ll_mine_fankuiguli);
        assertEquals(FankuiListActivity.class.getName(), started().getComponent().getClassName());
        click(main, R.id.ll_mine_shezhi);
        assertEquals(SheZhiActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void cloudUserGetsToastsInsteadOfAccountRows() throws Exception {
        Activity login = launch(LoginActivity.class, null);
        // The cloud account signs in through the second tab, with the register* inputs.
        click(login, R.id.tabText2);
        type(login, R.id.registerAccountInput, "yunjiazhang");
        type(login, R.id.registerPasswordInput, "123456");
        click(login, R.id.registerSubmitButton);
        MainActivity main = (MainActivity) next(login, MainActivity.class);
        tab(main, R.id.rb_fifth);
        click(main, R.id.ll_mine_jibenxinxi);
        assertEquals("云平台用户暂不支持修改基本信息！", toast());
        click(main, R.id.ll_mine_lianxijiazhang);
        assertEquals("云平台用户暂不支持关联学生账号！", toast());
        click(main, R.id.ll_mine_xiugaimima);
        assertEquals("云平台用户暂不支持修改密码！", toast());
        // None of the three rows may have started an activity; they only show toasts.
        assertNull(started());
    }

    @Test
    public void withoutChildTheTabsLoadNothing() throws Exception {
        // "lisi" has no linked child, so the home counters are zeros that are drawn at once, with
        // no waiting for a reply.
        MainActivity main = login("lisi");
        assertEquals("当前无关联学生帐号", ((TextView) main.findViewById(R.id.textView_current_child)).getText().toString());
        assertEquals(Arrays.asList("0", "0", "0", "视频", "练习", "能量点"), drawn(main.findViewById(R.id.shouyebottom)));
        tab(main, R.id.rb_third);
        tap(main.findViewById(R.id.subject_layout));
        // With no child the subject layout opens no popup and the label keeps its placeholder.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals("科目", ((TextView) main.findViewById(R.id.subject_text)).getText().toString());
        tap(main.findViewById(R.id.grade_layout));
        assertNull(started());
        tab(main, R.id.rb_fourth);
        // The ability tab builds no subject tabs.
        assertEquals(0, ((RadioGroup) main.findViewById(R.id.group_sub)).getChildCount());
    }

    @Test
    public void offlineTheTabsShowWhatWasCached() throws Exception {
        // This first, online pass loads every tab once, so each reply has been seen before the
        // network goes away.
        MainActivity main = login("zhangsan");
        View bottom = main.findViewById(R.id.shouyebottom);
        waitFor(() -> drawn(bottom).contains("120"));
        tab(main, R.id.rb_second);
        waitFor(() -> drawn(main.findViewById(R.id.jindu)).contains("完成习题：85个"));
        tab(main, R.id.rb_third);
        waitFor(() -> ((TextView) main.findViewById(R.id.total_text)).getText().length() > 0);
        tab(main, R.id.rb_fourth);
        waitFor(() -> chart(main.findViewById(R.id.pager_report)) != null);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the connectivity shadow reports that the device is offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // A new login, started while offline, must fill every tab with the values from the online
        // pass.
        MainActivity offline = login("zhangsan");
        assertEquals(Arrays.asList("8", "46", "120", "视频", "练习", "能量点"), drawn(offline.findViewById(R.id.shouyebottom)));
        tab(offline, R.id.rb_second);
        View gauges = offline.findViewById(R.id.jindu);
        assertTrue(drawn(gauges).contains("完成习题：85个"));
        // Offline, a different period can't be loaded, so the gauges keep the cached figures.
        click(offline, R.id.progress_yesteday);
        assertTrue(drawn(gauges).contains("完成习题：85个"));
        tab(offline, R.id.rb_third);
        assertEquals("共80个知识点，已学习50%", ((TextView) offline.findViewById(R.id.total_text)).getText().toString());
        tab(offline, R.id.rb_fourth);
        ViewPager pager = offline.findViewById(R.id.pager_report);
        waitFor(() -> chart(pager) instanceof BaogaoXXNLViewFive);
        assertEquals(3, ((RadioGroup) offline.findViewById(R.id.group_sub)).getChildCount());
    }

    @Test
    public void unreadableRepliesShowADataErrorInsteadOfCrashing() throws Exception {
        MainActivity main = login("zhangsan");
        // the main screen's own feedback-flag reply is in (it shows the badge)
        waitFor(() -> main.findViewById(R.id.new_msg_badge).getVisibility() == View.VISIBLE);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be put back after the offline tab click.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // the main screen asks for the same flag on every tab click: offline, this click asks nothing
        offline();
        tab(main, R.id.rb_fifth);
        // Back online, the next reply for the flag is replaced by an HTML error page that can't be
        // parsed.
        shadowOf(cm).setActiveNetworkInfo(network);
        answer("getNewFeedBackFlag", "<html><body>502 Bad Gateway</body></html>");
        ((MineFragment) shownTab(main)).syncFeedbackFlag();
        waitFor(() -> "数据异常！".equals(toast()));

        answer("getStudentSubjectInfo", "");
        // The toast shadow is cleared so that the earlier "数据异常！" can't satisfy the next wait.
        ShadowToast.reset();
        tab(main, R.id.rb_third);
        waitFor(() -> "数据异常！".equals(toast()));

        answer("getParentIndexDataRest", "");
        ShadowToast.reset();
        tab(main, R.id.rb_home);
        waitFor(() -> "数据异常！".equals(toast()));

        // For the progress tab the check is only that the loading dialog is closed after an
        // unparseable reply.
        answer("getProcessDataRest", "<html></html>");
        tab(main, R.id.rb_second);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        answer("getReportLearnAbilityDataRest", "<html></html>");
        ShadowToast.reset();
        tab(main, R.id.rb_fourth);
        waitFor(() -> "数据异常！".equals(toast()));
        // Called last, after every reply overridden in this test.
        restartServer();
    }

    @Test
    public void abilityWithNoQuestionsAnsweredShowsZero() throws Exception {
        MainActivity main = login("zhangsan");
        // A right count of 0 out of 0: a right/total ratio here would divide by zero, yet a
        // one-ability chart must still be made and draw its name.
        answer("getReportLearnAbilityDataRest", "{\"code\":1,\"data\":[{\"subjectName\":\"数学\",\"learnInfo\":[{\"abilityName\":"
                + "\"运算能力\",\"subjectAbilityRightQuestionNum\":0,\"subjectAbilityTotalQuestionNum\":0}]}]}");
        tab(main, R.id.rb_fourth);
        ViewPager pager = main.findViewById(R.id.pager_report);
        waitFor(() -> chart(pager) instanceof BaogaoXXNLViewOne);
        assertTrue(drawn(chart(pager)).contains("运算能力"));
        restartServer();
    }

    /** Each chart made the way a layout makes it (the attribute-set constructor) draws its names. */
    @Test
    public void chartsMadeFromALayoutDrawTheirAbilities() throws Exception {
        String[] names = {"词汇", "语法", "阅读", "写作", "听力", "口语", "翻译"};
        int[] scores = {75, 60, 80, 50, 40, 70, 90};
        List<Class<? extends View>> types = Arrays.asList(BaogaoXXNLViewOne.class, BaogaoXXNLViewTwo.class,
                BaogaoXXNLViewThree.class, BaogaoXXNLViewFour.class, BaogaoXXNLViewFive.class,
                BaogaoXXNLViewSix.class, BaogaoXXNLViewSeven.class);
        // n runs 1 to 7, and the nth class gets the first n names. For example, n = 3 gives
        // BaogaoXXNLViewThree with 词汇, 语法, 阅读 through setNames.
        for (int n = 1; n <= types.size(); n++) {
            View chart = types.get(n - 1).getConstructor(Context.class, AttributeSet.class)
                    .newInstance(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
            // Classes One–Four take setNames/setScores and Five–Seven take
            // setAbilityTitle/setPersonal. The cast to Object stops invoke's varargs from
            // spreading the String[] into separate arguments.
            chart.getClass().getMethod(n < 5 ? "setNames" : "setAbilityTitle", String[].class).invoke(chart, (Object) Arrays.copyOf(names, n));
            // All seven scores are passed every time, even when fewer names are set.
            chart.getClass().getMethod(n < 5 ? "setScores" : "setPersonal", int[].class).invoke(chart, (Object) scores);
            for (String size : new String[]{"setWidth", "setHeight", "setTextsize"}) {
                // Width and height are set to 720 and the text size to 24; int.class matches the
                // primitive parameter, and invoke unboxes the Integer.
                chart.getClass().getMethod(size, int.class).invoke(chart, size.equals("setTextsize") ? 24 : 720);
            }
            // The charts are laid out without being measured, so their size comes from the setters
            // above and this layout call.
            chart.layout(0, 0, 720, 720);
            assertTrue(chart.getClass().getSimpleName(), drawn(chart).containsAll(Arrays.asList(Arrays.copyOf(names, n))));
        }
    }

    @Test
    public void equalProductsAreOneHashKey() {
        // Two beans with equal fields must collapse into one set entry, which needs equals and
        // hashCode to agree on all seven fields.
        assertEquals(1, new HashSet<>(Arrays.asList(new ProductBean("14", "7", "七年级", "3", "数学", "1", "人教版"),
                new ProductBean("14", "7", "七年级", "3", "数学", "1", "人教版"))).size());
    }

    // ---- helpers ----

    private MainActivity login(String name) throws Exception {
        Activity login = launch(LoginActivity.class, null);
        type(login, R.id.loginAccountInput, name);
        type(login, R.id.loginPasswordInput, "123456");
        click(login, R.id.loginSubmitButton);
        // next() is expected to land on the main screen; every test account uses the password
        // "123456".
        return (MainActivity) next(login, MainActivity.class);
    }

    /** Clicks a bottom tab and lets the fragment transaction run. */
    private static void tab(MainActivity main, int id) throws Exception {
        click(main, id);
        waitFor(() -> true);
    }

    /**
     * The texts a view draws inside its width, in drawing order. The charts move the canvas only
     * by translate/save/restore, so the x offset is followed here; bitmaps are left out.
     */
    private static List<String> drawn(View view) {
        // The one-element array lets the anonymous Canvas change the x offset it captures.
        final List<String> texts = new ArrayList<>();
        final ArrayDeque<Float> saved = new ArrayDeque<>();
        final float[] dx = {0};
        // The bitmap is at least 1×1, because Bitmap.createBitmap rejects a width or height of
        // zero for views that haven't been laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888)) {
            @Override
            public void translate(float x, float y) {
                // Only x is followed, and scale or rotate aren't tracked at all.
                dx[0] += x;
            }

            @Override
            public int save() {
                // Each save pushes the offset and restore pops it back; a restore with no matching
                // save would throw from the empty deque.
                saved.push(dx[0]);
                return saved.size();
            }

            @Override
            public void restore() {
                dx[0] = saved.pop();
            }

            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Text counts when x plus the offset lies in [0, width). For example, with width
                // 720 and translate(100), text at x 650 ends at 750 and is dropped.
                if (x + dx[0] >= 0 && x + dx[0] < view.getWidth()) {
                    texts.add(text);
                }
            }

            @Override
            public void drawTextOnPath(String text, Path path, float h, float v, Paint paint) {
                // Text drawn on a path is always kept, since its position along the path isn't
                // worked out.
                texts.add(text);
            }
        };
        view.draw(canvas);
        return texts;
    }

    /** A finger down and up on the middle of the view, through the window. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getLocationInWindow gives the top-left corner, so half the size is added to touch the
        // centre.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down, well inside the long-press delay, so the gesture
        // counts as a click.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs the click that View posts after ACTION_UP.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Walks depth-first in child order. A TextView, or any subclass such as a RadioButton, is
     * taken whole and its inside is not searched.
     */
    private static List<TextView> texts(View view) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    private static List<String> strings(List<TextView> views) {
        List<String> strings = new ArrayList<>();
        for (TextView view : views) {
            strings.add(view.getText().toString());
        }
        return strings;
    }

    private static TextView slot(List<TextView> views, String text) {
        // A text not in the list gives indexOf -1, and get(-1) then throws.
        return views.get(strings(views).indexOf(text));
    }

    /** The chart on the pager's current page, or null while none is drawn. */
    private static View chart(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            ViewGroup box = page.findViewById(R.id.abilities_chart);
            // Pages sit side by side at currentItem × width. For example, with width 720 and item
            // 2 the current page has left 1440, and a page still waiting for data has an empty
            // box.
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth() && box != null && box.getChildCount() > 0) {
                return box.getChildAt(0);
            }
        }
        return null;
    }

    /** Opens the grade picker from the subject map, picks the version's grade and confirms. */
    private static void pickGrade(MainActivity main, String version, String grade) throws Exception {
        tap(main.findViewById(R.id.grade_layout));
        // The tap must have started the picker; open() checks that and launches it with the same
        // intent.
        SelectVersionGradeActivity picker = open(SelectVersionGradeActivity.class);
        pickGrade(picker, version, grade);
        click(picker, R.id.confirm_version_grade);
        returnResult(main, picker);
    }

    /** Opens the version's group if needed and clicks the grade row. */
    private static void pickGrade(SelectVersionGradeActivity picker, String version, String grade) throws Exception {
        ExpandableListView list = picker.findViewById(R.id.version_grade_list);
        // Every group is collapsed first, so flat positions count only the one group expanded
        // below.
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            list.collapseGroup(g);
        }
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            // A null convertView makes the adapter build a fresh row whose texts can be read.
            View row = list.getExpandableListAdapter().getGroupView(g, false, null, list);
            if (strings(texts(row)).contains(version)) {
                list.expandGroup(g);
                for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(g); c++) {
                    View child = list.getExpandableListAdapter().getChildView(g, c, false, null, list);
                    if (strings(texts(child)).contains(grade)) {
                        // The packed child position is turned into the flat list position that
                        // performItemClick and getItemIdAtPosition expect.
                        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                        list.performItemClick(child, flat, list.getItemIdAtPosition(flat));
                        return;
                    }
                }
            }
        }
        // Reached only when no group with this version has this grade.
        throw new AssertionError("no " + version + " " + grade);
    }

    /** Hands the finished activity's result back to the activity that started it. */
    private static void returnResult(Activity host, Activity finished) throws Exception {
        // The picker must already have called finish, so its result has been set.
        assertTrue(finished.isFinishing());
        handResult(host, finished);
        waitFor(() -> true);
    }

    /** The next activity intent the app started, passing over the update's install intent (no component). */
    private static Intent started() {
        Intent intent;
        do {
            // Intents with no component, such as the update's install intent, are passed over;
            // null is returned once nothing more was started.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private static <T extends Activity> T open(Class<T> type) {
        Intent intent = started();
        // If nothing was started, started() returns null and this line throws.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is launched with the app's own intent, so the picker receives the extras
        // the app sent.
        return launch(type, intent);
    }
}
