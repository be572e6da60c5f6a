/*
 * Robolectric tests that drive WXEntryActivity through the extras the WechatHandlerActivity stub
 * reads: a "get" request must lead to IndexActivity, and a "show" request must toast the message's
 * extInfo.
 */
package com.dorvobex.zhishidituparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.dorvobex.zhishidituparent.Activity.IndexActivity;
import com.dorvobex.zhishidituparent.Activity.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WXEntryTest extends AppTestBase {

    @Test
    public void aMessageFromWeChatOpensTheLaunchScreen() {
        // WeChat opens the entry screen by the name <package>.wxapi.WXEntryActivity.
        Intent fromWeChat = new Intent().putExtra("wx_action", "get").setComponent(new ComponentName(
                "com.dorvobex.zhishidituparent", "com.dorvobex.zhishidituparent.wxapi.WXEntryActivity"));
        // targetActivity is filled only for an activity alias, so this checks that the manifest
        // maps the name WeChat uses onto the class in the Activity.wxapi package.
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(fromWeChat, 0).activityInfo;
        assertEquals(WXEntryActivity.class.getName(), target.targetActivity);
        Activity entry = launch(WXEntryActivity.class, fromWeChat);
        Intent started = shadowOf(entry).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), started.getComponent().getClassName());
        // The finish comes from WechatHandlerActivity.onCreate, which finishes after handing on
        // the request.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void anAppExtendMessageShowsItsExtInfo() {
        // Without wx_ext_info the message carries no WXAppExtendObject, so no toast is expected.
        launch(WXEntryActivity.class, new Intent().putExtra("wx_action", "show"));
        assertNull(toast());
        launch(WXEntryActivity.class, new Intent().putExtra("wx_action", "show").putExtra("wx_ext_info", "来自微信的消息"));
        assertEquals("来自微信的消息", toast());
    }
}
