/*
 * Shows short messages through one static Toast that all methods reuse, so a new message replaces
 * the text of the current one instead of queueing another. The Toast is created with the context
 * of the first call and kept afterwards.
 */
package com.dorvobex.zhishidituparent.core;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Toast toast;

    public static void showDataError(Context context) {
        if (toast == null) {
            toast = Toast.makeText(context, "数据异常！", Toast.LENGTH_SHORT);
        }
        toast.setText("数据异常！");
        toast.show();
    }

    public static void showToast(Context context, int duration, String info) {
        if (toast == null) {
            toast = Toast.makeText(context, info, duration);
        }
        toast.setText(info);
        // The duration set here stays on the shared Toast. showDataError and showNoNetwork do not
        // reset it, so after a LENGTH_LONG call they also show long.
        toast.setDuration(duration);
        toast.show();
    }

    public static void showNoNetwork(Context context) {
        if (toast == null) {
            toast = Toast.makeText(context, "无网络连接，请检查网络！",
                    Toast.LENGTH_SHORT);
        }
        toast.setText("无网络连接，请检查网络！");
        toast.show();
    }
}
