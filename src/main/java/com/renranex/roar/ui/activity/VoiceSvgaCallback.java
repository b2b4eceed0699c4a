/*
 * Starts the voice animation once the SVGA file is parsed. If the page's svgaBanner exists, it
 * tags the voice view, wraps the parsed entity in an SVGADrawable and plays it with a loop count
 * of 0. Parse errors are ignored.
 */
package com.renranex.roar.ui.activity;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import unnamed.ActivityMyQzoneBinding;

class VoiceSvgaCallback implements SVGAParser.ParseCompletion {
    final VoiceAudioPlayerListener owner;

    VoiceSvgaCallback(VoiceAudioPlayerListener owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
        if (((ActivityMyQzoneBinding) this.owner.owner.activity.binding).svgaBanner != null) {
            // The tag is set only after a successful parse, so a failed parse leaves the voice
            // view's tag unchanged.
            this.owner.voiceView.setTag("播放");
            SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
            ((ActivityMyQzoneBinding) this.owner.owner.activity.binding).svgaBanner.setImageDrawable(svgaDrawable);
            ((ActivityMyQzoneBinding) this.owner.owner.activity.binding).svgaBanner.setLoops(0);
            ((ActivityMyQzoneBinding) this.owner.owner.activity.binding).svgaBanner.startAnimation();
        }
    }

    @Override
    public void onError() {
    }
}
