/*
 * Hides the soft keyboard for the RoomLockDlg input view. It then posts a RoomLockDismissRunnable
 * after 300 ms, giving the keyboard time to close before that runnable runs.
 */
package com.renranex.roar.ui.dialog;

import android.os.Handler;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.utils.InputMethodUtils;

class HideKeyboardClickListener implements View.OnClickListener {
    final RoomLockDlg dialog;

    HideKeyboardClickListener(RoomLockDlg roomLockDlg) {
        dialog = roomLockDlg;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        InputMethodUtils.hideKeyboard(dialog.binding.inputView);
        new Handler().postDelayed(new RoomLockDismissRunnable(this), 300);
    }
}
