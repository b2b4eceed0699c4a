/*
 * Dismiss hook for the sign-in result dialog. It removes every callback and message posted with
 * the dialog's dismiss token on its handler, then unbinds the data binding.
 */
package com.renranex.roar.ui.dialog;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final SignInResultDlg signResultDlg;
    DialogDismissListener(SignInResultDlg signResultDlg) {
        this.signResultDlg =signResultDlg;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        signResultDlg.handler.removeCallbacksAndMessages(signResultDlg.dismissToken);
        signResultDlg.binding.unbind();
    }
}
