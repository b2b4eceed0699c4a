/*
 * Deferred task that shows the FirstRechargeAward dialog, passing along the value captured at
 * construction.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.ui.dialog.FirstRechargeAward;

class FirstRechargeDialogRunnable implements Runnable{

    final LiveAudioRoomActivity activity;
    final Integer value;

    FirstRechargeDialogRunnable(LiveAudioRoomActivity activity, Integer value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        // The fragment manager is read when the task runs, not when it is built.
        FirstRechargeAward.showDlg(activity.getSupportFragmentManager(), value);
    }
}
