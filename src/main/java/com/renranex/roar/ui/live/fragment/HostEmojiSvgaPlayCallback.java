package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.opensource.svgaplayer.SVGACallback;

/**
 * When the host seat's one-shot emoji animation has played, its view is hidden again.
 */
class HostEmojiSvgaPlayCallback implements SVGACallback {
    final SvgaLoadListener owner;

    HostEmojiSvgaPlayCallback(SvgaLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        if (owner.holder.emojiSvga != null) {
            owner.holder.emojiSvga.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onStep(int frame, double percentage) {
    }
}
