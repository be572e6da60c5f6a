/*
 * Countdown worker run on its own thread. While activity.countdown is above 0 it posts message -9,
 * sleeps one second and decrements. It posts -8 once the count reaches 0 or activity.cancelled
 * stops it.
 */
package com.dorvobex.zhishidituparent.Activity;

class RegisterCountdownRunnable implements Runnable {
    final RegisterActivity activity;

    RegisterCountdownRunnable(RegisterActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        while (activity.countdown > 0) {
            // The tick is posted before the sleep, so the first value shows at once.
            activity.handler.sendEmptyMessage(-9);
            if (activity.countdown <= 0) break;
            if (activity.cancelled) break;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // A sleep cut short by interruption still decrements, so the count keeps falling.
            activity.countdown--;
        }
        activity.handler.sendEmptyMessage(-8);
    }
}
