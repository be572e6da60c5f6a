/*
 * Starts the app from its launcher intent and walks it through the splash, guide and login screens
 * in one Robolectric test. start() relies on the base class's next() to catch each activity the
 * app asks for and build it. show() gathers every visible text with collect(), prints it under the
 * activity's simple name, and draws the decor view into a fixed 720 by 1280 PNG.
 */
package com.dorvobex.zhishidituparent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvobex.zhishidituparent.Activity.IndexActivity;
import com.dorvobex.zhishidituparent.Activity.IndexViewPagerActivity;
import com.dorvobex.zhishidituparent.Activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): the host's part of starting the app. Launches the manifest's
 * launcher, lets the splash go on to the guide and the guide to the login screen, and prints the
 * visible texts of each screen with a screenshot under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The intent is resolved from the package manager, so the splash gets the same action and
        // category the manifest's launcher entry gives it, not a bare component intent.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = launch(IndexActivity.class, launch);
        show(splash);
        IndexViewPagerActivity guide = (IndexViewPagerActivity) next(splash, IndexViewPagerActivity.class);
        show(guide);
        ViewPager pager = guide.findViewById(R.id.viewpager_index);
        // Jumps straight to the guide's last page, the one whose index_enter view is clicked
        // below.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        // A condition that is already true makes waitFor idle the main looper exactly once, which
        // runs the work the page change posted before the next capture.
        waitFor(() -> true);
        show(guide);
        click(guide, R.id.index_enter);
        show(next(guide, LoginActivity.class));
    }

    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + texts);
        // Measuring and laying out at exact sizes gives every screenshot the bitmap's own 720 by
        // 1280 size, whatever size the decor view had before.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, activity.getClass().getSimpleName() + ".png");
        // Numbering starts at 2, so earlier shots are kept: a second capture of the guide becomes
        // IndexViewPagerActivity-2.png and a third -3.png. Files left from earlier runs count too,
        // so numbering carries on from them.
        for (int i = 2; file.exists(); i++) {
            file = new File(dir, activity.getClass().getSimpleName() + "-" + i + ".png");
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void collect(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is not visible, so a whole hidden subtree
        // is skipped at its root.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped and each kept text is wrapped in brackets, so a button reading
        // OK adds " [OK]". Order is depth-first, parent before children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
