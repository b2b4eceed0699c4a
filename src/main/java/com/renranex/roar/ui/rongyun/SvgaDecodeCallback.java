/*
 * Receives the decoded in-room SVGA animation that UserOnlineInfoCallback requested and plays it
 * on the activity's status view.
 */
package com.renranex.roar.ui.rongyun;

import android.view.View;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

class SvgaDecodeCallback implements SVGAParser.ParseCompletion {
    final UserOnlineInfoCallback holder;

    SvgaDecodeCallback(UserOnlineInfoCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
        // If the status view is null, the decoded animation is dropped.
        if (holder.activity.svgaStateView != null) {
            holder.activity.svgaStateView.setVisibility(View.VISIBLE);
            SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
            // A loop count of -1 makes SVGAImageView repeat the animation until it is stopped.
            holder.activity.svgaStateView.setLoops(-1);
            holder.activity.svgaStateView.setImageDrawable(svgaDrawable);
            holder.activity.svgaStateView.startAnimation();
        }
    }

    @Override
    public void onError() {

    }
}
