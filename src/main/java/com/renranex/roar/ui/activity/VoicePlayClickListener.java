/*
 * Toggles playback of the profile user's voice introduction, using the clicked view's tag as the
 * state, where "播放" means playing. Starting playback attaches a VoiceAudioPlayerListener, plays
 * the voice URL, turns off AgoraEngineManager channel playback and local audio, shows the
 * svgaBanner, swaps the icon and starts a countdown in visitorText. Stopping reverses these steps
 * and puts back the full-length text. The activity's lastClickTime gates both directions.
 */
package com.renranex.roar.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.base.application.RoarBaseApplication;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.VoicePlayerManager;
import com.draridex.hwpeiyuyin.R;

import java.util.Locale;

import unnamed.ActivityMyQzoneBinding;
import unnamed.AgoraEngineManager;

class VoicePlayClickListener implements View.OnClickListener {
    final MyQZoneActivity activity;

    VoicePlayClickListener(MyQZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);//这里要创建一个时间戳，不能快速点击
        // Clicks within 2000 ms of activity.lastClickTime are dropped; this listener never updates
        // that timestamp itself.
        if(System.currentTimeMillis() - activity.lastClickTime < 2000L)
            return;
        // A null or any other tag counts as stopped, so the first click starts playback.
        if("播放".equals(v.getTag())){
            // The tag flips before any stopping work, so the next click takes the other branch.
            v.setTag("停止");
            VoicePlayerManager.getInstance().stop();
            // Turns channel playback and local audio back on, since they were turned off while the
            // voice played.
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true);
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true);
            ((ActivityMyQzoneBinding)activity.binding).svgaBanner.setVisibility(View.GONE);
            ((ActivityMyQzoneBinding)activity.binding).svgaBanner.stopAnimation();
            ((ActivityMyQzoneBinding)activity.binding).dividerView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(((ActivityMyQzoneBinding)activity.binding).dividerView, View.VISIBLE);
            ((ActivityMyQzoneBinding)activity.binding).iconMa.setImageResource(R.drawable.icon_audio_stop);
            activity.stopTimer();
            // Shows the full length with a trailing apostrophe; for example, 15 becomes "15'".
            if(activity.userPageResult != null)
                ((ActivityMyQzoneBinding)activity.binding).visitorText.setText(String.format(Locale.getDefault(),"%d'",activity.userPageResult.getVoiceLength()));
        }else{
            // Without page data there is no URL to play, so the click is ignored and the tag stays
            // unchanged.
            if(activity.userPageResult == null) return;
            v.setTag("播放");
            VoicePlayerManager.getInstance().setOnPlayerListener(new VoiceAudioPlayerListener(this,v));
            VoicePlayerManager.getInstance().playAudio(activity.userPageResult.getVoice_url(), true);
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(false);
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(false);
            ((ActivityMyQzoneBinding)activity.binding).svgaBanner.setVisibility(View.VISIBLE);
            ((ActivityMyQzoneBinding)activity.binding).dividerView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(((ActivityMyQzoneBinding)activity.binding).dividerView, View.GONE);
            ((ActivityMyQzoneBinding)activity.binding).iconMa.setImageResource(R.drawable.icon_voice_pause);
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getG_Home_ListenVoice());
            // The timer starts only for a positive length; a zero length still plays but leaves
            // visitorText untouched.
            if (activity.userPageResult.getVoiceLength() > 0)
                activity.startTimer((long) activity.userPageResult.getVoiceLength(), ((ActivityMyQzoneBinding)activity.binding).visitorText);
        }
    }
}
