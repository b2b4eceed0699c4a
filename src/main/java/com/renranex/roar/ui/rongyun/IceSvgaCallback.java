package com.renranex.roar.ui.rongyun;

import com.opensource.svgaplayer.SVGACallback;

/**
 * When the ice-breaking "HI" animation has played, it may be played again.
 */
class IceSvgaCallback implements SVGACallback {
    final ConversationDynamicActivity activity;

    IceSvgaCallback(ConversationDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.iceSvgaPlayed = false;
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
