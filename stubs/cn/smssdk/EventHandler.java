// Stand-in for the SMS verification SDK: the receiver of its results. SMSSDK calls afterEvent
// on a background thread; event 2 = code sent, event 3 = code checked; result -1 = done,
// 0 = failed (data is then a Throwable whose message is {"status":N,"detail":"..."}).
package cn.smssdk;

public abstract class EventHandler {

    public abstract void afterEvent(int event, int result, Object data);
}
