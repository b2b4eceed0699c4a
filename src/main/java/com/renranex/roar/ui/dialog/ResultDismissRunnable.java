/*
 * Delayed task that AnimCloseClickListener posts. When it runs, it dismisses the sign-in result
 * dialog reached through that listener.
 */
package com.renranex.roar.ui.dialog;

class ResultDismissRunnable implements Runnable {
    final AnimCloseClickListener animCloseListener;
    ResultDismissRunnable(AnimCloseClickListener animCloseListener) {
        this.animCloseListener=animCloseListener;
    }
    @Override
    public void run() {
        animCloseListener.signResultDlg.dismiss();
    }
}
