/*
 * Toggles playback of a meeting spot's voice clip. The tapped view's tag holds the state: "播放"
 * means playing, and anything else means stopped. While the clip plays, Agora channel playback and
 * local audio are switched off. They are switched back on when it stops.
 */
package com.renranex.roar.fragment

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.Spot
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.VoicePlayerManager

import kotlin.jvm.internal.Ref

import unnamed.AgoraEngineManager

class RDMeetingPlayClickListener(
    private val fragment: RDMeetingFragment,
    private val playTextRef: Ref.ObjectRef<*>,
    private val layoutRef: Ref.ObjectRef<*>,
    private val spot: Spot
) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        // On the first tap the tag is still null, so it takes the play branch.
        if ("播放" == view.tag) {
            VoicePlayerManager.getInstance().stop()
            view.tag = "停止"
            fragment.playState(playTextRef.element as TextView, false)
            // The pause event is tracked only when the fragment's audioPlaying flag is set.
            if(fragment.audioPlaying) AbstractGrowingIO.getInstance().track(AnalyticsEvents.getE_Meet_PauseVoice())
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
        } else {
            // An empty tag on the layout means nothing has been loaded yet, so the clip starts
            // from spot.audioUrl. Otherwise the no-argument playAudio resumes the current clip.
            if (TextUtils.isEmpty((layoutRef.element as LinearLayout).tag as String)) {
                VoicePlayerManager.getInstance().playAudio(spot.audioUrl, true)
            } else {
                VoicePlayerManager.getInstance().playAudio()
            }
            view.tag = "播放"
            fragment.playState(playTextRef.element as TextView, true)
            if(fragment.audioPlaying) AbstractGrowingIO.getInstance().track(AnalyticsEvents.getE_Meet_PlayVoice())
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(false)
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(false)
        }
    }
}
