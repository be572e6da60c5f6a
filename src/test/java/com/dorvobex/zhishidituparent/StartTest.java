package com.dorvobex.zhishidituparent;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dorvobex.zhishidituparent.Activity.IndexActivity;
import com.dorvobex.zhishidituparent.Activity.IndexViewPagerActivity;
import com.dorvobex.zhishidituparent.Activity.LoginActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsGuideAndLaterStartsGoToLogin() throws Exception {
        Activity splash = launch(IndexActivity.class, null);
        next(splash, IndexViewPagerActivity.class);
        splash = launch(IndexActivity.class, null);
        Activity login = next(splash, LoginActivity.class);
        assertEquals(LoginActivity.class, login.getClass());
    }
}
