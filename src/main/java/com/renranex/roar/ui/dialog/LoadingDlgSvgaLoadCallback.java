/*
 * Receives the outcome of an SVGA parse for LoadingDlg and, when parsing succeeds, shows and plays
 * the parsed animation in the dialog's svgaView.
 */
package com.renranex.roar.ui.dialog;

import android.view.View;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

class LoadingDlgSvgaLoadCallback implements SVGAParser.ParseCompletion {
    final LoadingDlg loadingDlg;

    LoadingDlgSvgaLoadCallback(LoadingDlg loadingDlg) {
        // The dialog is kept so onComplete reads svgaView at the time the parse ends.
        this.loadingDlg = loadingDlg;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        // The animation starts only if the view still exists. A loop count of 0 repeats it
        // endlessly.
        if (this.loadingDlg.svgaView != null) {
            this.loadingDlg.svgaView.setVisibility(View.VISIBLE);
            SVGADrawable drawable = new SVGADrawable(videoItem);
            this.loadingDlg.svgaView.setImageDrawable(drawable);
            this.loadingDlg.svgaView.setLoops(0);
            this.loadingDlg.svgaView.startAnimation();
        }

    }

    /**
     * A failed parse does nothing, so svgaView keeps the visibility it already had.
     */
    @Override
    public void onError() {
    }
}
