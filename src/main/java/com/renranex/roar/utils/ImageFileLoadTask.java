/*
 * Downloads url to a local file through ImageRequestHelper and hands the outcome to the UI thread
 * of the activity ActivityTracker reports as current. Success posts an ImagePathUpdater carrying
 * the file, and failure posts a ClearImagePathRunnable. If isDestroy reports that activity as
 * destroyed, neither is posted. run must execute off the main thread because submit().get()
 * blocks.
 */
package com.renranex.roar.utils;

import android.app.Activity;
import android.content.Context;

import com.renranex.mvvmlibrary.ImageRequestHelper;

import java.io.File;

import unnamed.ActivityTracker;

final class ImageFileLoadTask implements Runnable {
    final Context context;
    final String url;
    final ImageRequestUtils.ImagePathCallback callback;

    ImageFileLoadTask(Context context, String url, ImageRequestUtils.ImagePathCallback callback) {
        this.context = context;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Blocks until the download ends; a load error or interruption throws and goes to the
            // catch below.
            final File f = (File)ImageRequestHelper.with(context).asFile().load(this.url).submit().get();
            final Activity current = ActivityTracker.instance().getCurrentActivity();
            if (!ImageRequestUtils.isDestroy(current)) {
                current.runOnUiThread(new ImagePathUpdater(this, f));
            }
        } catch (Exception e) {
            Activity current = ActivityTracker.instance().getCurrentActivity();
            if (!ImageRequestUtils.isDestroy(current)) {
                current.runOnUiThread(new ClearImagePathRunnable(this));
            }
        }

    }
}
