/*
 * Runnable that dismisses the share dialog with dismissAllowingStateLoss, so it still works after
 * the host's state is saved.
 */
package com.renranex.roar.ui.dialog;

class ShareDismissRunnable implements Runnable {
    final ShareDlg dlg;

    ShareDismissRunnable(ShareDlg shareDlg) {
        dlg = shareDlg;
    }

    @Override
    public void run() {
        dlg.dismissAllowingStateLoss();
    }
}
