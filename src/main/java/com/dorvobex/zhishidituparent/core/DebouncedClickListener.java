/*
 * Click listener that passes a click to onValidClick only when more than five seconds have passed
 * since the last passed click; quicker clicks are logged and dropped.
 */
package com.dorvobex.zhishidituparent.core;

import android.view.View;

import java.util.Calendar;

public abstract class DebouncedClickListener implements
        View.OnClickListener {

    private long lastClickTime = 0;

    public void onValidClick(View view) {

    }

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();
        // 判断是否是连续点击事件
        if (currentTime - lastClickTime > 5 * 1000) {
            // Only passed clicks reset the window, so of clicks at 0 s, 3 s and 6 s the first and
            // third run.
            lastClickTime = currentTime;
            // 如果不是则触发真正的点击事件
            onValidClick(view);
        } else {
            // 如果是则丢弃该事件
            LogUtil.log("==========连续点击===============", "请不要重复点击");
        }

    }
}
