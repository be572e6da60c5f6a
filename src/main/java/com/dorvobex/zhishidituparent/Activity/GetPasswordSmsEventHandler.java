/*
 * Wraps each SMS SDK callback in a Message, with arg1 as the event, arg2 as the result and obj as
 * the data, and sends it to GetPasswordActivity's handler. The callback itself does no handling.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.os.Message;

import cn.smssdk.EventHandler;

class GetPasswordSmsEventHandler extends EventHandler {
    final GetPasswordActivity activity;

    GetPasswordSmsEventHandler(GetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {

        Message m = new Message();
        m.arg1 = event;
        m.arg2 = result;
        m.obj = data;
        activity.handler.sendMessage(m);
    }
}
