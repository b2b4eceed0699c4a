/*
 * Reacts to the AnimView set up by an AnimFileCallback: a failure reports the callback item's id
 * under the label 头饰 through VideoPlayer, and a ready config passes its frame rate to the view;
 * the other events do nothing or only log.
 */
package com.renranex.roar.utils;

import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.inter.IAnimListener;

class AnimViewListener implements IAnimListener {
    final AnimFileCallback owner;

    AnimViewListener(AnimFileCallback animFileCallback) {
        this.owner = animFileCallback;
    }

    @Override
    public void onFailed(int errorType, String errorMsg) {
        VideoPlayer.instance.buryingPoint(this.owner.item.getId(), "头饰");
    }

    @Override
    public boolean onVideoConfigReady(AnimConfig config) {
        // With a null config the view keeps the fps of 0 set before playback.
        if (config != null) {
            this.owner.animView.setFps(config.getFps());
        }
        return true;
    }

    @Override
    public void onVideoDestroy() {
        LogUtils.e("animView", "onVideoDestroy");
    }

    @Override
    public void onVideoRender(int frameIndex, AnimConfig config) {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoComplete() {
    }
}
