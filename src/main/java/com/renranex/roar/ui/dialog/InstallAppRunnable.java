/*
 * Posted by AppDownloadCallback after a download completes; running it asks the owning
 * AppUpdateDlg to install the app.
 */
package com.renranex.roar.ui.dialog;

class InstallAppRunnable implements Runnable {
    final AppDownloadCallback callback;

    InstallAppRunnable(AppDownloadCallback downloadCallback) {
        callback = downloadCallback;
    }

    @Override
    public void run() {
        callback.dlg.installApp();
    }
}
