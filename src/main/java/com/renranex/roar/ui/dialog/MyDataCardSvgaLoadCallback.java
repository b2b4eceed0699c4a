package com.renranex.roar.ui.dialog;

import android.view.View;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

class MyDataCardSvgaLoadCallback implements SVGAParser.ParseCompletion {
    final MyDataCardDialog holder;
    final SVGAImageView svgaView;
    MyDataCardSvgaLoadCallback(MyDataCardDialog mdcd, SVGAImageView view){
        holder = mdcd;
        svgaView = view;
    }
    @Override
    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
        // The view is shown only after a successful parse, so a failed parse leaves it unchanged.
        if(svgaView!=null) {
            svgaView.setVisibility(View.VISIBLE);
            final SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
            svgaView.setImageDrawable(svgaDrawable);
            // A non-positive loop count plays repeatedly until stopped.
            svgaView.setLoops(-1);
            svgaView.startAnimation();
        }
    }

    @Override
    public void onError() {

    }
}
