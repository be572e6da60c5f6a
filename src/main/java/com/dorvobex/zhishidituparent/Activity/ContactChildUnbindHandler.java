/*
 * Finishes a successful unbind. It removes the selected child from local storage, rebuilds the
 * adapter from the store, and commits a preference flag. Only message 0 is acted on.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dorvobex.zhishidituparent.adapter.ChildAdapter;

class ContactChildUnbindHandler extends Handler {
    final ContactChildActivity activity;

    ContactChildUnbindHandler(ContactChildActivity a) {
        activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Toast.makeText(activity, "解除绑定成功！", Toast.LENGTH_SHORT).show();
                // selectedChildId is read from the activity, not from the message, so it must
                // still name the child being unbound when this runs.
                activity.dataManager.deleteChildContact(activity.parentId, activity.selectedChildId);
                activity.children = activity.dataManager.queryChildren("ChildList", activity.parentId);
                // A new adapter is built from the fresh query rather than reusing the old one, and
                // it is put into mode 1 before the redraw.
                activity.childAdapter = new ChildAdapter(activity, activity.children);
                activity.listView.setAdapter(activity.childAdapter);
                activity.childAdapter.setMode(1);
                activity.childAdapter.setChildren(activity.children);
                activity.childAdapter.notifyDataSetChanged();
                activity.prefsEditor.putBoolean("addchildIdFlag", true);
                // commit writes synchronously, so any later read of addchildIdFlag sees true.
                activity.prefsEditor.commit();
                break;
        }
    }
}
