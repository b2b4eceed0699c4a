/*
 * Key listener for the update dialog. It consumes the Back key by returning true for both its down
 * and up events, so Back cannot close the dialog; every other key returns false and keeps default
 * handling.
 */
package com.renranex.roar.ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class AppUpdateKeyListener implements DialogInterface.OnKeyListener {
    final AppUpdateDlg dlg;

    AppUpdateKeyListener(AppUpdateDlg appUpdateDlg) {
        dlg = appUpdateDlg;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:         // 阻止Android回退键
                return true;

            default:
            return false;
        }
    }
}
