/*
 * Handles the link-child result message: on what 0 it sets the addchildIdFlag preference, closes
 * the activity and shows a success toast; any other what value is ignored.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class AddChildIdHandler extends Handler {
    final AddChildIdActivity activity;

    AddChildIdHandler(AddChildIdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: // 关联成功
                activity.prefsEditor.putBoolean("addchildIdFlag", true);
                // commit writes synchronously, so the flag is already stored when finish runs.
                activity.prefsEditor.commit();
                activity.finish();
                Toast.makeText(activity, "关联帐号成功！", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
