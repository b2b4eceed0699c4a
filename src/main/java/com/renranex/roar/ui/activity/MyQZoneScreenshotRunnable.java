/*
 * Captures the activity's whole scroll view as a bitmap. It then shows the header, one content
 * section and the album again, and hides another section. When the capture succeeds, it saves the
 * bitmap as a PNG with a random name under the public Pictures directory and logs the path. It
 * then posts a share of that file to the header view, to run 200 ms later.
 */
package com.renranex.roar.ui.activity;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ImageUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.ScreenshotUtils;

import java.util.UUID;

import unnamed.ActivityMyQzoneBinding;

class MyQZoneScreenshotRunnable implements Runnable {
    final MyQZoneActivity owner;

    MyQZoneScreenshotRunnable(MyQZoneActivity activity) {
        this.owner = activity;
    }

    @Override
    public void run() {
        // capture the page, then switch the layout back from its screenshot state
        Bitmap shotScrollView = ScreenshotUtils.shotScrollView(((ActivityMyQzoneBinding) this.owner.binding).scrollView);
        // The capture above comes before these visibility changes, so the saved image shows the
        // layout as it was when this runnable started.
        RelativeLayout relativeLayout = ((ActivityMyQzoneBinding) this.owner.binding).relativeLayoutTa;
        relativeLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(relativeLayout, View.VISIBLE);
        LinearLayout linearLayout = ((ActivityMyQzoneBinding) this.owner.binding).linearLayoutUa;
        linearLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(linearLayout, View.VISIBLE);
        linearLayout = ((ActivityMyQzoneBinding) this.owner.binding).linearLayoutNa;
        // This section is hidden while the others are shown again.
        linearLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(linearLayout, View.GONE);
        LinearLayout albumLayout = ((ActivityMyQzoneBinding) this.owner.binding).albumLayout;
        albumLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(albumLayout, View.VISIBLE);
        // A null capture skips saving and sharing, but the view visibility is still switched back.
        if (shotScrollView != null) {
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
            // UUID.randomUUID gives a new name on each run, so an earlier screenshot is not
            // overwritten.
            path = path + "/" + UUID.randomUUID() + ".png";
            ImageUtils.save(shotScrollView, path, Bitmap.CompressFormat.PNG);
            LogUtils.i("cccc", path);
            ((ActivityMyQzoneBinding) this.owner.binding).relativeLayoutTa.postDelayed(new MyQZoneShareImageRunnable(this, path), 200);
        }
    }
}
