/*
 * Runnable that dismisses the share dialog with dismissAllowingStateLoss, so it still works after
 * the host's state is saved.
 */
package com.renranex.roar.ui.dialog;

class ShareDismissTask implements Runnable {
    final ShareDlg dlg;

    ShareDismissTask(ShareDlg shareDlg) {
        dlg = shareDlg;
    }

    @Override
    public void run() {
        dlg.dismissAllowingStateLoss();
    }
}
