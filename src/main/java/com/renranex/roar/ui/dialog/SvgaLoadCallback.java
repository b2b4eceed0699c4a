/*
 * Receives the result of parsing an SVGA animation for a user card and plays it in the given image
 * view. The view is made visible only on success, so after a parse error it keeps its earlier
 * state; onError does nothing.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

class SvgaLoadCallback implements SVGAParser.ParseCompletion {
    final UserCardDialog outer;
    final SVGAImageView imageView;

    SvgaLoadCallback(UserCardDialog userCardDialog, SVGAImageView imageView) {
        outer = userCardDialog;
        this.imageView = imageView;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        // A null view ignores the parsed animation.
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            SVGADrawable drawable = new SVGADrawable(videoItem);
            imageView.setImageDrawable(drawable);
            imageView.setLoops(-1);
            imageView.startAnimation();
        }
    }

    @Override
    public void onError() {

    }
}
