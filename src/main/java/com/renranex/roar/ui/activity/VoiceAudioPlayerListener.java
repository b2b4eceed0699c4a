/*
 * Reacts to voice playback on the MyQZone page. While playing, it decodes an SVGA animation from
 * assets and hands the result to VoiceSvgaCallback. The length callback writes the length followed
 * by an apostrophe into visitorText. On stop, it re-enables the Agora play channel and local
 * audio, hides the animation and shows the divider. It also resets the left layout's tag to a
 * fixed text, restores the icon and the stored voice length, and stops the activity's timer.
 */
package com.renranex.roar.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.renranex.roar.ui.base.application.RoarBaseApplication;
import com.renranex.roar.utils.VoicePlayerManager;
import com.renranex.roar.utils.SvgaParserHolder;
import com.draridex.hwpeiyuyin.R;

import java.util.Locale;

import unnamed.ActivityMyQzoneBinding;
import unnamed.AgoraEngineManager;

class VoiceAudioPlayerListener implements VoicePlayerManager.PlayerListener {
    final VoicePlayClickListener owner;
    final View voiceView;

    VoiceAudioPlayerListener(VoicePlayClickListener voicePlayClickListener, View view) {
        this.owner = voicePlayClickListener;
        this.voiceView = view;
    }

    /**
     * Formats with the default locale, so a length of 15 shows as 15' in that locale's digits.
     */
    @Override
    public void onAudioFilePlayLength(int length) {
        ((ActivityMyQzoneBinding) this.owner.activity.binding).visitorText.setText(String.format(Locale.getDefault(), "%d'", new Object[]{Integer.valueOf(length)}));
    }

    @Override
    public void onPlaying() {
        SvgaParserHolder.getParser().decodeFromAssets("svga/voice_svga.svga", new VoiceSvgaCallback(this));
    }

    @Override
    public void onStop() {
        // Agora playback and local audio are turned back on only here, once playback has stopped.
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true);
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true);
        ((ActivityMyQzoneBinding) this.owner.activity.binding).svgaBanner.setVisibility(View.GONE);
        View dividerView = ((ActivityMyQzoneBinding) this.owner.activity.binding).dividerView;
        dividerView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(dividerView, View.VISIBLE);
        ((ActivityMyQzoneBinding) this.owner.activity.binding).relativeLayoutLeft.setTag("停止");
        ((ActivityMyQzoneBinding) this.owner.activity.binding).iconMa.setImageResource(R.drawable.icon_audio_stop);
        ((ActivityMyQzoneBinding) this.owner.activity.binding).visitorText.setText(String.format(Locale.getDefault(), "%d'", new Object[]{Integer.valueOf(this.owner.activity.userPageResult.getVoiceLength())}));
        // The timer stops last, after the text has been reset to the page result's voice length.
        this.owner.activity.stopTimer();
    }
}
