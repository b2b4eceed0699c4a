/*
 * Counts down for a MyQZoneActivity by writing the remaining whole seconds, followed by an
 * apostrophe, into the given TextView on each tick. Finishing does nothing.
 */
package com.renranex.roar.ui.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

class CountdownTextTimer extends CountDownTimer {
    final TextView timerText;
    final MyQZoneActivity activity;

    CountdownTextTimer(MyQZoneActivity  myQZoneActivity, long millisInFuture, long countDownInterval, TextView timerText) {
        super(millisInFuture, countDownInterval);
        activity = myQZoneActivity ;
        this.timerText = timerText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms left shows 4' and 999 ms shows 0'.
        timerText.setText((millisUntilFinished / 1000) + "'");
    }

    @Override
    public void onFinish() {
    }
}
