/*
 * Opens the full-screen image pager for a tapped feedback thumbnail. It passes all photo URLs
 * under "urls" and the tapped index under "pos", then plays a zoom transition.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.adapter.OnThumbnailClickListener;

class FeedbackImageClickListener implements OnThumbnailClickListener {
    final FanKuiContentActivity activity;
    FeedbackImageClickListener(FanKuiContentActivity a) { activity = a; }
    @Override
    public void onThumbnailClick(View view, int position, List<String> photos) {
        Intent intent = new Intent(activity, ClickImgViewPagerActivity.class);
        // The cast needs the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        intent.putStringArrayListExtra("urls", (ArrayList<String>) photos);
        intent.putExtra("pos", position);
        activity.startActivity(intent);
        // 设置activity切换动画
        if (Integer.valueOf(android.os.Build.VERSION.SDK) > 5) {
            activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        }
    }
}
