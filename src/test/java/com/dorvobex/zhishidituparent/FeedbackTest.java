/*
 * Runs the parent feedback screens end to end: the question list, a thread with its replies and
 * pictures, the full-screen picture viewer, and the compose screen with its photo grid. Each test
 * logs in through openList, which reaches the list from the main screen's fifth tab. From there
 * the test walks screens with next and hands results back with back, since nothing starts an
 * activity unless the test does. Server data comes from the seed, from serverCall posting as
 * another phone, or in one test from a second HttpServer that answers every call with a chosen
 * body.
 */
package com.dorvobex.zhishidituparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvobex.zhishidituparent.Activity.ClickImgViewPagerActivity;
import com.dorvobex.zhishidituparent.Activity.FanKuiContentActivity;
import com.dorvobex.zhishidituparent.Activity.FankuiActivity;
import com.dorvobex.zhishidituparent.Activity.FankuiListActivity;
import com.dorvobex.zhishidituparent.Activity.LoginActivity;
import com.dorvobex.zhishidituparent.Activity.MainActivity;
import com.dorvobex.zhishidituparent.core.ApiUrls;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


/** Feedback: parent zhangsan's seeded thread 3001 has an unread reply with one picture. */
public class FeedbackTest extends AppTestBase {
    /**
     * Question and reply texts of the seeded thread, as the list and thread rows must show them.
     */
    private static final String QUESTION = "孩子的学习报告多久更新一次？";
    private static final String REPLY = "学习报告每天凌晨更新，请第二天查看。";
    /**
     * Set by openList and used later to check the main screen's mark and to reopen the list from
     * it.
     */
    private MainActivity main;

    /**
     * Reading a thread marks its replies read, so each test starts from the seeded server. The
     * installed version is the server's latest, so no update download starts an installer.
     */
    @Before
    public void freshServerNoUpdate() throws Exception {
        // The server is restarted before the version is set. Either way, nothing is fetched until
        // a test logs in.
        restartServer();
        setAppVersion("1.0.1");
    }

    @Test
    public void listShowsQuestionsAndReturnRechecksMark() throws Exception {
        // Walks the read path: the unread mark on the main screen and in the list, opening the
        // thread, then returning, after which both marks must clear.
        Activity list = openList();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_mine_fankui).getVisibility());
        View row = row(list.findViewById(R.id.fankui_list), 0);
        assertEquals(QUESTION, text(row, R.id.feedback_question));
        assertEquals("2016-09-10", text(row, R.id.feedback_question_date));
        assertEquals("已回复", text(row, R.id.feedback_question_flag));
        assertEquals(View.VISIBLE, row.findViewById(R.id.feedback_question_unread_dot).getVisibility());
        // The list writes Feedbackyunurl from its reply on another thread, so the test waits for
        // the key before reading it.
        waitFor(() -> prefs().contains("Feedbackyunurl"));
        assertEquals(server.baseUrl() + "/lmkd/feedback/", prefs().getString("Feedbackyunurl", ""));

        Activity thread = openThread(list, 0);
        click(thread, R.id.fankui_content_close);
        // back hands the thread's result to the list; the list's recheck then hides the row's dot,
        // which the next wait polls for.
        back(thread, list);
        waitFor(() -> row(list.findViewById(R.id.fankui_list), 0)
                .findViewById(R.id.feedback_question_unread_dot).getVisibility() == View.GONE);
        click(list, R.id.fankui_list_close);
        back(list, main);
        waitFor(() -> main.findViewById(R.id.iv_mine_fankui).getVisibility() == View.GONE);
        // The default -1 tells a missing key apart from a stored 0.
        assertEquals(0, prefs().getInt("newtips", -1));
    }

    @Test
    public void threadShowsQuestionAndRepliesWithThumbnails() throws Exception {
        Activity thread = openThread(openList(), 0);
        AdapterView<?> rows = thread.findViewById(R.id.fankui_content_list);
        assertEquals(QUESTION, text(row(rows, 0), R.id.feedback_info_item_content));
        assertEquals("产品经理 回复 张三：" + REPLY, text(row(rows, 1), R.id.feedback_info_item_content));
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.feedback_info_more).getVisibility());
        AdapterView<?> grid = row(rows, 1).findViewById(R.id.feedback_info_item_image);
        // Grid items are full URLs, built from ApiUrls.feedbackResUrl plus the file name.
        assertEquals(ApiUrls.feedbackResUrl + "fb_3002_1.png", grid.getAdapter().getItem(0));
        waitFor(() -> loaded((ImageView) row(grid, 0).findViewById(R.id.feedback_question_image_item_img)));
    }

    @Test
    public void thumbnailOpensPicturesFullScreen() throws Exception {
        // The parent has asked a question with two pictures from another phone.
        String id = serverCall("parentUserFeedBack?userId=2001&content=" + URLEncoder.encode("两张图", "UTF-8"), new byte[0]);
        // The first call returns the new question's id, and each upload attaches one picture to
        // it, giving the question two pictures.
        serverCall("parentUserFeedBackUpLoadImg?suggestId=" + id, png());
        serverCall("parentUserFeedBackUpLoadImg?suggestId=" + id, png());
        Activity thread = openThread(openList(), 0);
        AdapterView<?> grid = row(thread.findViewById(R.id.fankui_content_list), 0).findViewById(R.id.feedback_info_item_image);
        // Taps the second thumbnail; its position and id are both 1, so the viewer must open on
        // page 1 of 2.
        grid.performItemClick(row(grid, 1), 1, 1);
        Activity viewer = next(thread, ClickImgViewPagerActivity.class);
        ViewPager pager = viewer.findViewById(R.id.myViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, pager.getCurrentItem());
        // Both pages are children of the pager, and each must show the 32 px picture.
        waitFor(() -> loaded((ImageView) pager.getChildAt(0)) && loaded((ImageView) pager.getChildAt(1)));
        // A tap on a page closes the viewer.
        pager.getChildAt(0).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void newFeedbackWithPhotosShowsInListAndThread() throws Exception {
        Activity list = openList();
        FankuiActivity write = compose(list);
        // new String(new char[201]) is 201 NUL chars, turned into 201 copies of one character, so
        // the counter's floor is shown as 0. Two characters then leave 198, which is 200 minus 2.
        type(write, R.id.fankui_text, new String(new char[201]).replace('\0', '字'));
        assertEquals("0", ((TextView) write.findViewById(R.id.fankui_count)).getText().toString());
        type(write, R.id.fankui_text, "作业");
        assertEquals("198", ((TextView) write.findViewById(R.id.fankui_count)).getText().toString());
        // The camera answers with a Bitmap in the "data" extra; the gallery answers with a file
        // Uri.
        pick(write, R.id.picker_camera, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        pick(write, R.id.picker_gallery, new Intent().setData(Uri.fromFile(pngFile(png()))));
        pick(write, R.id.picker_gallery, new Intent().setData(Uri.fromFile(pngFile(png()))));
        AdapterView<?> photos = write.findViewById(R.id.fankui_photos);
        // Three picks leave four cells, three photos plus the add cell. Tapping the first photo
        // removes it, so the adapter counts 3, and only two pictures reach the thread below.
        row(photos, 0).findViewById(R.id.photo_grid_item_photo).performClick();
        assertEquals("删除", toast());
        assertEquals(3, photos.getAdapter().getCount());
        click(write, R.id.fankui_submit);
        // Submitting runs on other threads, so the test waits until the screen finishes itself.
        waitFor(write::isFinishing);
        assertEquals("提交成功！", toast());
        back(write, list);
        // The new question is expected at the top of the list once the list has reloaded.
        waitFor(() -> "作业".equals(text(row(list.findViewById(R.id.fankui_list), 0), R.id.feedback_question)));
        assertEquals("未回复", text(row(list.findViewById(R.id.fankui_list), 0), R.id.feedback_question_flag));
        Activity thread = openThread(list, 0);
        AdapterView<?> grid = row(thread.findViewById(R.id.fankui_content_list), 0).findViewById(R.id.feedback_info_item_image);
        assertEquals(2, grid.getAdapter().getCount());
        waitFor(() -> loaded((ImageView) row(grid, 1).findViewById(R.id.feedback_question_image_item_img)));
    }

    @Test
    public void followUpFromLastReplyShowsInThread() throws Exception {
        Activity thread = openThread(openList(), 0);
        AdapterView<?> rows = thread.findViewById(R.id.fankui_content_list);
        // The more view on the reply row opens the compose screen as a follow-up to that reply.
        row(rows, 1).findViewById(R.id.feedback_info_more).performClick();
        FankuiActivity write = (FankuiActivity) next(thread, FankuiActivity.class);
        type(write, R.id.fankui_text, "凌晨几点更新？");
        click(write, R.id.fankui_submit);
        waitFor(write::isFinishing);
        back(write, thread);
        // The follow-up appears as row 2 without reopening the thread, once back has handed over
        // the compose screen's result.
        assertEquals("张三 回复 产品经理：凌晨几点更新？", text(row(rows, 2), R.id.feedback_info_item_content));
    }

    @Test
    public void submitNeedsTextAndNetwork() throws Exception {
        Activity list = openList();
        FankuiActivity write = compose(list);
        // Whitespace only counts as no text.
        type(write, R.id.fankui_text, "   ");
        click(write, R.id.fankui_submit);
        assertEquals("请输入反馈内容！", toast());
        type(write, R.id.fankui_text, "作业");
        // Going offline after valid text shows that the network check alone blocks the submit, and
        // the screen stays open.
        offline();
        click(write, R.id.fankui_submit);
        assertEquals("无网络连接，请检查网络！", toast());
        assertFalse(write.isFinishing());
        click(write, R.id.fankui_close);
        // Clears earlier toasts so the next assertion can only see the add button's toast.
        ShadowToast.reset();
        click(list, R.id.fankui_list_add);
        assertEquals("无网络连接，请检查网络！", toast());
        // Offline, the add button starts no compose screen.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void failedUploadKeepsTheScreen() throws Exception {
        FankuiActivity write = compose(openList());
        type(write, R.id.fankui_text, "作业");
        // An empty file cannot be sent as a picture, so the upload fails and the screen stays
        // open.
        pick(write, R.id.picker_gallery, new Intent().setData(Uri.fromFile(pngFile(new byte[0]))));
        click(write, R.id.fankui_submit);
        waitFor(() -> "上传图片失败！".equals(toast()));
        assertFalse(write.isFinishing());
    }

    @Test
    public void photoGridTakesSixPhotos() throws Exception {
        FankuiActivity write = compose(openList());
        // pick caps the grid at 7 children, six photos plus the add cell.
        for (int i = 0; i < 6; i++) {
            pick(write, R.id.picker_gallery, new Intent().setData(Uri.fromFile(pngFile(png()))));
        }
        AdapterView<?> photos = write.findViewById(R.id.fankui_photos);
        // With six photos, the add cell at row 6 hides its image.
        assertEquals(View.GONE, row(photos, 6).findViewById(R.id.photo_grid_item_photo).getVisibility());
        row(photos, 0).findViewById(R.id.photo_grid_item_photo).performClick();
        // Removing one photo makes row 5 the visible add cell, and the seventh pick fills the grid
        // back to six, all shown.
        assertEquals(View.VISIBLE, row(photos, 5).findViewById(R.id.photo_grid_item_photo).getVisibility());
        pick(write, R.id.picker_gallery, new Intent().setData(Uri.fromFile(pngFile(png()))));
        for (int i = 0; i < 6; i++) {
            assertTrue(row(photos, i).findViewById(R.id.photo_grid_item_photo).isShown());
        }
    }

    @Test
    public void offlineListAndThreadComeFromCache() throws Exception {
        Activity list = openList();
        Activity thread = openThread(list, 0);
        // Waiting for the reply row means the thread has loaded while online before the network
        // goes.
        row(thread.findViewById(R.id.fankui_content_list), 1);
        offline();
        click(thread, R.id.fankui_content_close);
        click(list, R.id.fankui_list_close);
        click(main, R.id.ll_mine_fankuiguli);
        // Reopened offline, the list still shows the earlier question and shows the no-network
        // toast.
        list = next(main, FankuiListActivity.class);
        assertEquals("无网络连接，请检查网络！", toast());
        assertEquals(QUESTION, text(row(list.findViewById(R.id.fankui_list), 0), R.id.feedback_question));
        thread = openThread(list, 0);
        AdapterView<?> rows = thread.findViewById(R.id.fankui_content_list);
        assertEquals("产品经理 回复 张三：" + REPLY, text(row(rows, 1), R.id.feedback_info_item_content));
        row(rows, 1).findViewById(R.id.feedback_info_more).performClick();
        // Offline, the follow-up button starts nothing.
        assertNull(shadowOf(thread).getNextStartedActivity());
    }

    @Test
    public void offlineRecycledRowShowsNoOtherRowsPictures() throws Exception {
        // commentId 3001 makes this a follow-up in the seeded thread, so it lands as row 2 with
        // two pictures.
        String id = serverCall("parentUserFeedBack?userId=2001&commentId=3001&content=" + URLEncoder.encode("两张图", "UTF-8"), new byte[0]);
        serverCall("parentUserFeedBackUpLoadImg?suggestId=" + id, png());
        serverCall("parentUserFeedBackUpLoadImg?suggestId=" + id, png());
        Activity thread = openThread(openList(), 0);
        AdapterView<?> rows = thread.findViewById(R.id.fankui_content_list);
        View followUp = row(rows, 2);
        offline();
        // scrolling hands the follow-up's row (two pictures) to the reply (one picture)
        View reply = rows.getAdapter().getView(1, followUp, rows);
        // A null grid adapter means the reused row keeps none of the follow-up's two pictures.
        assertNull(((AdapterView<?>) reply.findViewById(R.id.feedback_info_item_image)).getAdapter());
    }

    /**
     * Replies with an empty body, the JSON null or an error page leave the list and the thread as
     * they were (an error page shows 数据异常！); a submit or upload so answered shows 数据异常！.
     */
    @Test
    public void emptyNullOrNonJsonRepliesKeepTheScreens() throws Exception {
        Activity list = openList();
        Map<String, String> replies = new ConcurrentHashMap<>();
        // Port 0 lets the system choose a free port for the second server.
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", ex -> {
            // The call name is the last path segment, and calls with no entry get the body stored
            // under "".
            String call = ex.getRequestURI().getPath().replaceAll(".*/", "");
            byte[] body = replies.getOrDefault(call, replies.get("")).getBytes("UTF-8");
            // As in answer, an empty body is sent with length -1, meaning no body.
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        other.start();
        // The test relies on the app taking its feedback address from this preference, so later
        // calls reach the second server.
        prefs().edit().putString(AppConfig.PREF_LOCATION_URL, "http://127.0.0.1:" + other.getAddress().getPort() + "/").commit();
        try {
            ShadowToast.reset();
            // The empty body skips reopening the list, which was already loaded from the seeded
            // server, so only the thread is tried with it.
            for (String body : new String[] {"", "null", "<html>502</html>"}) {
                replies.put("", body);
                if (!body.isEmpty()) {
                    click(list, R.id.fankui_list_close);
                    click(main, R.id.ll_mine_fankuiguli);
                    list = next(main, FankuiListActivity.class);
                    // Counts are cumulative since the reset: none by the time the null-reply list
                    // settles, and two by the time the error-page list does.
                    int toasts = body.equals("null") ? 0 : 2;
                    waitFor(() -> ShadowToast.shownToastCount() == toasts && !ShadowDialog.getLatestDialog().isShowing());
                    assertEquals(QUESTION, text(row(list.findViewById(R.id.fankui_list), 0), R.id.feedback_question));
                    // Feedbackyunurl keeps the seeded server's value, so a bad reply overwrote
                    // nothing.
                    assertEquals(server.baseUrl() + "/lmkd/feedback/", prefs().getString("Feedbackyunurl", ""));
                }
                Activity thread = openThread(list, 0);
                waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
                assertEquals(QUESTION, text(row(thread.findViewById(R.id.fankui_content_list), 0), R.id.feedback_info_item_content));
                click(thread, R.id.fankui_content_close);
            }
            // The error-page thread adds the third toast.
            assertEquals(3, ShadowToast.shownToastCount());
            assertEquals("数据异常！", toast());
            FankuiActivity write = compose(list);
            type(write, R.id.fankui_text, "作业");
            pick(write, R.id.picker_gallery, new Intent().setData(Uri.fromFile(pngFile(png()))));
            click(write, R.id.fankui_submit);
            // The first submit fails on the default error-page reply and adds one toast.
            waitFor(() -> ShadowToast.shownToastCount() == 4);
            // Now the question step succeeds with id 9, but the picture upload still gets the
            // error page, adding a fifth toast and keeping the screen open.
            replies.put("parentUserFeedBack", "{\"code\":1,\"data\":{\"id\":\"9\"}}");
            click(write, R.id.fankui_submit);
            waitFor(() -> ShadowToast.shownToastCount() == 5 && !ShadowDialog.getLatestDialog().isShowing());
            assertEquals("数据异常！", toast());
            assertFalse(write.isFinishing());
        } finally {
            // Stopped in finally so the second server is shut even when an assertion fails.
            other.stop(0);
        }
    }

    private Activity openList() throws Exception {
        Activity login = launch(LoginActivity.class, null);
        type(login, R.id.loginAccountInput, "zhangsan");
        type(login, R.id.loginPasswordInput, "123456");
        click(login, R.id.loginSubmitButton);
        main = (MainActivity) next(login, MainActivity.class);
        // newtips is written by the main screen's own check, so waiting for it means that reply
        // has arrived before the test moves on.
        waitFor(() -> prefs().contains("newtips"));
        click(main, R.id.rb_fifth);
        // The entry exists only after the fifth tab's view is built, so the test polls for it
        // rather than clicking at once.
        waitFor(() -> main.findViewById(R.id.ll_mine_fankuiguli) != null);
        click(main, R.id.ll_mine_fankuiguli);
        Activity list = next(main, FankuiListActivity.class);
        // Waits until the first row is laid out, so callers get a list that has loaded.
        row(list.findViewById(R.id.fankui_list), 0);
        return list;
    }

    private Activity openThread(Activity list, int position) throws Exception {
        AdapterView<?> rows = list.findViewById(R.id.fankui_list);
        // The position is passed as the item id too.
        rows.performItemClick(row(rows, position), position, position);
        return next(list, FanKuiContentActivity.class);
    }

    private static FankuiActivity compose(Activity list) throws Exception {
        click(list, R.id.fankui_list_add);
        return (FankuiActivity) next(list, FankuiActivity.class);
    }

    /** Taps the add cell, then camera or gallery in the picker, and answers with the result. */
    private static void pick(FankuiActivity write, int source, Intent result) throws Exception {
        // The last cell is always the add cell; the picker dialog's camera or gallery button then
        // starts an activity for a result.
        AdapterView<?> photos = write.findViewById(R.id.fankui_photos);
        int count = photos.getAdapter().getCount();
        row(photos, count - 1).findViewById(R.id.photo_grid_item_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        // The intent the dialog started is answered at once with the given result, as if the
        // picker returned OK.
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivity(), Activity.RESULT_OK, result);
        // Each pick adds one child up to 7: from 4 children it waits for 5, and with 7 it waits
        // for 7.
        waitFor(() -> photos.getChildCount() == Math.min(count + 1, 7));
    }

    private static byte[] png() throws Exception {
        // The path is relative to the working directory of the test run.
        return Files.readAllBytes(Paths.get("stubs/server/fb_3002_1.png"));
    }

    private static File pngFile(byte[] bytes) throws Exception {
        // Created in the app's external cache dir, which needs the mounted storage set in
        // resetAppStatics.
        File file = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getExternalCacheDir());
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** A raw call to the stand-in server (the body, if any, is one picture); returns data.id. */
    private static String serverCall(String call, byte[] body) throws Exception {
        // The query carries the parameters in the URL, and the body is sent as image/png even when
        // empty.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/app/studentParentRest/" + call).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "image/png");
        c.getOutputStream().write(body);
        JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject();
        // A code other than 1 fails the test. A reply without data gives null, which suits
        // uploads.
        assertEquals(1, reply.get("code").getAsInt());
        return reply.has("data") ? reply.getAsJsonObject("data").get("id").getAsString() : null;
    }

    /** The position-th child of a list or grid, once laid out. */
    private static View row(AdapterView<?> list, int position) throws Exception {
        // Rows appear only after layout, which can follow an HTTP reply, so the test waits for
        // enough children.
        waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The picture the server sent (32 px wide) has replaced the loading image. xUtils retries a
     * load that found the cache file locked 10 ms later, so the clock moves on while waiting.
     */
    private static boolean loaded(ImageView view) {
        // Moving the clock 20 ms lets a load retried 10 ms later run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Drawable d = view.getDrawable();
        // Width 32 tells the server's picture apart from the loading image.
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 32;
    }

    /** Hands a finished activity's result to the one that started it. */
    private static void back(Activity child, Activity parent) {
        // The child must already be finishing before its result is handed to the parent.
        assertTrue(child.isFinishing());
        handResult(parent, child);
    }
}
