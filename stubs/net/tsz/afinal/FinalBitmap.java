// Stand-in for the FinalBitmap image loader: hands each URL or file path on to xUtils' image
// loader (x.image().bind) with the configured loading image.
package net.tsz.afinal;

import android.content.Context;
import android.widget.ImageView;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class FinalBitmap {
    private int loadingImage;

    private FinalBitmap() {
    }

    /**
     * Gives a new loader each call; afinal's create returns one shared instance.
     */
    public static FinalBitmap create(Context context) {
        return new FinalBitmap();
    }

    public void configLoadingImage(int resId) {
        loadingImage = resId;
    }

    public void display(ImageView imageView, String uri) {
        ImageOptions options = new ImageOptions.Builder().setLoadingDrawableId(loadingImage).build();
        x.image().bind(imageView, uri, options);
    }
}
