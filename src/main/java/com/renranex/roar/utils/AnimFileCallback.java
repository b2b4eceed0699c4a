/*
 * Takes a File and, when it is an existing regular file, plays it as an endlessly looping
 * animation in the AnimView; otherwise it stops and hides the view. The view's tag holds the int
 * of the item now shown, so a repeat call for the same tag that is still running changes nothing.
 * Playback is handed to PlayFileTask one second later, and an AnimViewListener built from this
 * callback sets the frame rate and reports failures for item.
 */
package com.renranex.roar.utils;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.qgame.animplayer.AnimView;
import com.renranex.roar.entity.MyToolItem;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class AnimFileCallback implements Function1<File, Unit> {

    final AnimView animView;
    final int tag;
    final MyToolItem item;

    AnimFileCallback(AnimView animView, int tag, MyToolItem item) {
        this.animView = animView;
        this.tag = tag;
        this.item = item;
    }

    @Override
    public Unit invoke(File file) {
        if (null != file && file.exists() && file.isFile()) {
            if (animView.getTag() == null) {
                animView.stopPlay();
            }
            if (animView.getTag() != null) {

                // The tag is read as the Integer stored below; a different value means another
                // item is playing, so it is stopped before switching.
                if ((int) animView.getTag() != tag) {

                    animView.stopPlay();
                } else {
                    // The same item already running is left alone rather than restarted.
                    if (animView.isRunning()) {
                        return null;
                    } else {
                        animView.stopPlay();
                    }
                }
            }
            LogUtils.e("animView", "animViewanimViewanimView");
            // A frame rate of 0 stays until onVideoConfigReady supplies the file's own rate.
            animView.setFps(0);
            animView.clearAnimation();
            animView.setTag(tag);
            animView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(animView, View.VISIBLE);

            animView.setLoop(Integer.MAX_VALUE);
            animView.setAnimListener(null);
            animView.setAnimListener(new AnimViewListener(this));

            animView.postDelayed(new PlayFileTask( this,file), 1000);

        } else {
            // The tag is cleared as well, so the next valid file always restarts playback.
            animView.stopPlay();
            animView.setTag(null);
            animView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(animView, View.INVISIBLE);
        }
        return null;
    }

}
