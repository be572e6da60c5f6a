// Stand-in for the SMS verification SDK: a small local replacement. No SMS is sent: each code is
// written to the log (android.util.Log tag "SMSSDK" and System.out) as "code for <phone>: <code>"
// and kept per phone until it is submitted correctly. Results reach the registered EventHandlers
// on a background thread (see EventHandler for the codes); data on success is the phone number.
package cn.smssdk;

import android.content.Context;
import android.util.Log;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    private static final int EVENT_CODE_SENT = 2;
    private static final int EVENT_CODE_CHECKED = 3;
    private static final int RESULT_DONE = -1;
    private static final int RESULT_FAILED = 0;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<EventHandler>();
    private static final Map<String, String> codes = new ConcurrentHashMap<String, String>();
    private static final SecureRandom random = new SecureRandom();

    private SMSSDK() {
    }

    public static void initSDK(Context context, String appKey, String appSecret) {
        // nothing to set up: codes never leave the device
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    /**
     * The country code is ignored here, in both calls; the real SMSSDK sends it with the phone
     * number to address the SMS.
     */
    public static void getVerificationCode(final String country, final String phone) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(phone, code);
                String line = "code for " + phone + ": " + code;
                Log.i("SMSSDK", line);
                System.out.println(line);
                dispatch(EVENT_CODE_SENT, RESULT_DONE, phone);
            }
        }).start();
    }

    public static void submitVerificationCode(final String country, final String phone, final String code) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (code != null && codes.remove(phone, code)) {
                    dispatch(EVENT_CODE_CHECKED, RESULT_DONE, phone);
                } else {
                    dispatch(EVENT_CODE_CHECKED, RESULT_FAILED,
                            new Throwable("{\"status\":400,\"detail\":\"验证码错误\"}"));
                }
            }
        }).start();
    }

    private static void dispatch(int event, int result, Object data) {
        for (EventHandler handler : handlers) {
            handler.afterEvent(event, result, data);
        }
    }
}
