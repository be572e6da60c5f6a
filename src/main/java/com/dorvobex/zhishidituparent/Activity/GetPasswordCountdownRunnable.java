/*
 * Runs the resend countdown on its own thread. Each second it sends message -9 to the activity's
 * handler and decrements countdown. It stops at 0 or when codeSubmitted is set, then sends -8
 * once.
 */
package com.dorvobex.zhishidituparent.Activity;

class GetPasswordCountdownRunnable implements Runnable {
    final GetPasswordActivity activity;

    GetPasswordCountdownRunnable(GetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (activity.countdown > 0) {
            activity.handler.sendEmptyMessage(-9);
            if (activity.countdown <= 0 || activity.codeSubmitted) {
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.countdown--;
        }
        activity.handler.sendEmptyMessage(-8);
    }
}
