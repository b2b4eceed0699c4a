/*
 * Drives the update dialog's download progress. Each progress report resizes and fills the
 * dialog's progress bar, and success and failure each show a toast. Completion posts an
 * InstallAppRunnable on the progress bar, so AppUpdateDlg.installApp runs one second later on that
 * view's thread.
 */
package com.renranex.roar.ui.dialog;

import com.renranex.mvvmlibrary.http.download.DownloadProgressCallback;
import com.renranex.roar.utils.ToastUtils;

import okhttp3.ResponseBody;

class AppDownloadCallback extends DownloadProgressCallback<ResponseBody> {
    final AppUpdateDlg dlg;

    AppDownloadCallback(AppUpdateDlg appUpdateDlg, String s, String s2) {
        super(s, s2);
        dlg = appUpdateDlg;
    }

    @Override
    public void onCompleted() {
        dlg.binding.progressBar.postDelayed(new InstallAppRunnable(this), 1000);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ToastUtils.showToast("文件下载失败！");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void progress(long progress, long total) {
        // Max is set before progress, so progress is measured against the current total; both
        // longs are cast to int.
        dlg.binding.progressBar.setMax((int) total);
        dlg.binding.progressBar.setProgress((int) progress);
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        ToastUtils.showToast("文件下载完成！");
    }
}
