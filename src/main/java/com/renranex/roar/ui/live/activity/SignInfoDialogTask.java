/*
 * Runnable that shows the sign-in result dialog for the sign info it was given.
 */
package com.renranex.roar.ui.live.activity;

import com.renranex.roar.result.SignInfoResultV2;
import com.renranex.roar.ui.dialog.SignInResultDlg;

class SignInfoDialogTask implements Runnable {
    final LiveAudioRoomActivity activity;
    final SignInfoResultV2 signInfo;

    SignInfoDialogTask(LiveAudioRoomActivity liveAudioRoomActivity, SignInfoResultV2 signInfoResultV2) {
        this.activity = liveAudioRoomActivity;
        this.signInfo = signInfoResultV2;
    }

    @Override
    public void run() {
        // If the activity is already finishing when this runs, nothing is shown, so no window
        // opens over an activity that is closing.
        if (!this.activity.isFinishing()) {
            SignInResultDlg signInResultDlg = new SignInResultDlg(this.activity);
            // The display flag is set before showDlg is called.
            signInResultDlg.setDispFlag(true);
            signInResultDlg.showDlg(this.signInfo);
        }
    }
}
