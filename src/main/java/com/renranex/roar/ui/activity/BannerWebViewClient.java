package com.renranex.roar.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.renranex.roar.config.KeyConfig;
import com.renranex.roar.utils.DownloadManager;
import com.renranex.roar.utils.StringUtils2;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.utils.UrlUtils;
import com.draridex.hwpeiyuyin.R;

import java.io.File;

class BannerWebViewClient extends WebViewClient {
    final BannerActivity activity;

    BannerWebViewClient(BannerActivity bannerActivity) {
        activity = bannerActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The WebView and its timers are resumed on every finished page, before the dialog opened
        // in onPageStarted is dismissed.
        activity.webView.onResume();
        activity.webView.resumeTimers();
        ToastUtils.dismissProgressDialog();

        // The close icon is enabled only while the page has history to go back through, so on the
        // first page it is disabled.
        if (view.canGoBack()) {
            activity.getActionBarController().enableCloseImage(true);
        } else {
            activity.getActionBarController().enableCloseImage(false);
        }
        String title = view.getTitle();
        // An empty title keeps the current one, the same rule the chrome client applies.
        if (!TextUtils.isEmpty(title))
            activity.getActionBarController().setTitle(title);
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        // Every page start shows the loading dialog, and only onPageFinished dismisses it.
        ToastUtils.showProgressDialog(activity, R.string.doing_loading);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Null or empty URLs skip all routing and get the default handling.
        if (!StringUtils2.isEmpty(url)) {
            if (url.startsWith("share-wxf")) {//分享到微信好友
                activity.doShare(url, KeyConfig.ShareType.WECHAT);
                // Returning true in each handled case stops the WebView from loading the URL
                // itself.
                return true;
            } else if (url.startsWith("share-wxc")) {//分享到微信朋友圈
                activity.doShare(url, KeyConfig.ShareType.WECHAT_FRIENDS);
                return true;
            } else if (url.startsWith("android://close")) {
                activity.finish();
                return true;
            } else if (url.startsWith("http")) {
                if ((url.toString().startsWith("http://") || url.toString().startsWith("https://")) && url.toString().endsWith(".apk")) {
                    String fileName = UrlUtils.getFileName(url.toString());
                    if (!StringUtils2.isEmpty(fileName)) {
                        // The target is the public Downloads directory plus the file name, and
                        // this path is also the key for isDownloading. A second tap on the same
                        // link while its download runs shows a toast instead of starting a
                        // duplicate.
                        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + fileName;
                        if (!DownloadManager.instance().isDownloading(path))
                            DownloadManager.instance().download(url.toString(), path, "apk");
                        else
                            ToastUtils.showToast("正在下载，请稍后。。");
                        return true;
                    }
                }
            } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    try {
                        view.getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast(R.string.not_install_app);
                }
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
