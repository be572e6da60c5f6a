/*
 * Checks the app's start path: the first launch leads from the start screen to the guide pager,
 * and later launches go to login. It also checks the guide's row of dots, which follows the
 * current page both ways. Leaving the guide from its last page opens login and finishes the guide.
 */
package com.dorvobex.zhishidituparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.dorvobex.zhishidituparent.Activity.IndexActivity;
import com.dorvobex.zhishidituparent.Activity.IndexViewPagerActivity;
import com.dorvobex.zhishidituparent.Activity.LoginActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsGuideAndLaterStartsGoToLogin() throws Exception {
        // The first launch in the test is expected to reach the guide, not login.
        Activity splash = launch(IndexActivity.class, null);
        next(splash, IndexViewPagerActivity.class);
        // A second launch in the same test goes straight to login, so whatever marks the guide as
        // seen must outlast the first launch.
        splash = launch(IndexActivity.class, null);
        Activity login = next(splash, LoginActivity.class);
        assertEquals(LoginActivity.class, login.getClass());
    }

    @Test
    public void guideFollowsDotsAndSwipesAndItsLastPageEntersLogin() throws Exception {
        Activity guide = next(launch(IndexActivity.class, null), IndexViewPagerActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewpager_index);
        ViewGroup dots = guide.findViewById(R.id.index_indicators);
        // A click on the third dot (index 2) must move the pager to page 2.
        dots.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        // The dot for the current page is the one disabled, and the others stay enabled.
        assertFalse(dots.getChildAt(2).isEnabled());
        assertTrue(dots.getChildAt(0).isEnabled());
        // Moving the pager directly, as a swipe does, must move the disabled dot as well, and the
        // dot it leaves must be enabled again.
        pager.setCurrentItem(dots.getChildCount() - 1);
        assertFalse(dots.getChildAt(dots.getChildCount() - 1).isEnabled());
        assertTrue(dots.getChildAt(2).isEnabled());
        click(guide, R.id.index_enter);
        next(guide, LoginActivity.class);
        // Entering login from the guide also finishes the guide, so the back key can't return to
        // it.
        assertTrue(guide.isFinishing());
    }
}
