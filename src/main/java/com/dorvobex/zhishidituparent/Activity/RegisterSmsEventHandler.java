/*
 * Forwards every SMS SDK callback to activity.handler. The event goes in arg1, the result in arg2
 * and the payload in obj.
 */
package com.dorvobex.zhishidituparent.Activity;

import android.os.Message;

import cn.smssdk.EventHandler;

/**
 * Wraps SDK callbacks in a Message so that SmsVerifyHandler processes them. what stays 0, so the
 * message never matches -9 or -8.
 */
class RegisterSmsEventHandler extends EventHandler {
    final RegisterActivity activity;

    RegisterSmsEventHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        Message msg = new Message();
        msg.arg1 = event;
        msg.arg2 = result;
        msg.obj = data;
        // sendMessage queues the message on the handler's looper, so the SDK's callback thread
        // never touches the activity's views.
        activity.handler.sendMessage(msg);
    }
}
