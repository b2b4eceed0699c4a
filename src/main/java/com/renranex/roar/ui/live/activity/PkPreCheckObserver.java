/*
 * Observer that opens the PK start dialog through PkManager, passing the remaining count from each
 * pre-check result.
 */
package com.renranex.roar.ui.live.activity;

import androidx.lifecycle.Observer;

import com.renranex.roar.result.PkPreCheckResult;
import com.renranex.roar.utils.PkManager;

class PkPreCheckObserver implements Observer<PkPreCheckResult> {
    final LiveAudioRoomActivity activity;

    PkPreCheckObserver(LiveAudioRoomActivity liveAudioRoomActivity) {
        this.activity = liveAudioRoomActivity;
    }

    @Override
    public void onChanged(PkPreCheckResult pkPreCheckResult) {
        // A null value opens no dialog.
        if (pkPreCheckResult != null) {
            PkManager.instance.showPKStartDlg(this.activity, pkPreCheckResult.getRemainCount());
        }
    }
}
