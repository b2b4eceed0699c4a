/*
 * Connects the X5 WebView's chrome events to BannerActivity. Page titles update the action bar.
 * File-chooser requests store the page's callback in a field of the activity and then open its
 * gallery. Progress changes are wrapped in VdsAgent start and end hooks. onShowFileChooser fills
 * filePathCallbackLollipop, which takes an array of Uris. The three openFileChooser overloads fill
 * filePathCallback, which takes a single Uri.
 */
package com.renranex.roar.ui.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class BannerChromeClient extends WebChromeClient {
    final BannerActivity activity;

    BannerChromeClient(BannerActivity bannerActivity) {
        activity = bannerActivity;
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Null or empty titles are skipped, so the current action bar title is kept rather than
        // blanked.
        if (!TextUtils.isEmpty(title))
            activity.getActionBarController().setTitle(title);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        {
            Log.e("Webview", "onShowFileChooser");
            activity.filePathCallbackLollipop = filePathCallback;
            activity.openGallery();
        }

        // Returning true tells the WebView that the chooser is handled here, so the stored
        // callback is left for the activity to complete.
        return true;
    }

    /**
     * Each of the single-Uri overloads stores the callback in the same field and opens the
     * gallery. The accept type and capture hints are ignored.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        activity.filePathCallback = uploadMsg;
        activity.openGallery();
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                String acceptType) {
        activity.filePathCallback = uploadMsg;
        activity.openGallery();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                String capture) {
        activity.filePathCallback = uploadMsg;
        activity.openGallery();
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        // The default handling is bracketed by VdsAgent start and end hooks so the instrumentation
        // sees both sides of the progress change.
        VdsAgent.onProgressChangedStart(webView,newProgress);
        super.onProgressChanged(webView, newProgress);
        VdsAgent.onProgressChangedEnd(webView,newProgress);
    }
}
