/*
 * Shows a swipeable list of images passed in the intent as "urls", opening at index "pos".
 * onCreate records the screen size before showImages builds one ImageView per path. Paths
 * containing "http" load through FinalBitmap with a placeholder, and other paths are decoded from
 * local files, scaled down toward the screen size. Each image gets an ImageViewPagerCloseListener.
 * The back key finishes the screen with a custom transition.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class ClickImgViewPagerActivity extends BaseActivity {
    int offscreenLimit = 6;
    private FinalBitmap bitmapLoader;
    private List<String> imageUrls = new ArrayList<>();
    private int startPosition = 0;
    private ViewPager viewPager;

    /**
     * Either branch returns the larger of the two rounded ratios. For example, a 4000x3000 image
     * with reqWidth 1080 and reqHeight 1920 gives widthRatio round(3.70)=4 and heightRatio
     * round(1.56)=2, so the result is 4. A 500x400 image gives 0, which BitmapFactory treats the
     * same as 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Calculate ratios of height and width to requested height and width
        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // Choose the larger ratio as inSampleSize value.
            inSampleSize = heightRatio < widthRatio ? widthRatio : heightRatio;
        } else {
            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math
                    .round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // Choose the larger ratio as inSampleSize value.
            inSampleSize = heightRatio < widthRatio ? widthRatio : heightRatio;
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(String url, int reqWidth,
                                             int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight and allocates no pixels, so the sample
        // size is known before the real decode.
        options.inJustDecodeBounds = true;
        // RGB_565 stores 2 bytes per pixel with no alpha, which halves memory compared with
        // ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(url, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);
        // inJustDecodeBounds must be cleared before the second decode, or no bitmap would be
        // returned.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(url, options);
    }

    public void showImages(List<String> paths) {

        List<View> views = new ArrayList<View>();

        // A new FinalBitmap loader is created on each call, with default_thumbnails shown while
        // remote images load.
        bitmapLoader = FinalBitmap.create(this);
        bitmapLoader.configLoadingImage(R.drawable.default_thumbnails);
        for (int i = 0; i < paths.size(); i++) {
            ImageView imageView = new ImageView(this);
            // Any path that contains "http" anywhere is treated as remote. Everything else is read
            // as a local file path.
            if (paths.get(i).contains("http")) {
                bitmapLoader.display(imageView, paths.get(i));
            } else {
                // Local files are decoded synchronously on the calling thread. screenWidth and
                // screenHeight must already be set, which onCreate does before calling showImages.
                Bitmap image = decodeSampledBitmap(paths.get(i), screenWidth,
                        screenHeight);
                imageView.setImageBitmap(image);
            }
            views.add(imageView);
            imageView.setOnClickListener(new ImageViewPagerCloseListener(this));
        }
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(views);
        viewPager.setAdapter(pagerAdapter);
        // startPosition comes from the "pos" extra and must be a valid index into paths for the
        // pager to open on that image.
        viewPager.setCurrentItem(startPosition);
    }

    private int screenWidth, screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        viewPager = (ViewPager) findViewById(R.id.myViewPager);
        // Assumes the intent carries extras with "pos" and "urls", because getExtras is used
        // without a null check.
        startPosition = getIntent().getExtras().getInt("pos");
        imageUrls = getIntent().getExtras().getStringArrayList("urls");
        showImages(imageUrls);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Build.VERSION.SDK is the API level as a string, parsed here to an int.
            if (Integer.valueOf(Build.VERSION.SDK) > 5) {
                overridePendingTransition(R.anim.activity_in_anim,
                        R.anim.activity_out_enter);
            }
        }
        // The super result is still returned after finish, so the default back handling also runs.
        return super.onKeyDown(keyCode, event);
    }
}
