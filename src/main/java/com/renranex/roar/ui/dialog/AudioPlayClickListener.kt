/*
 * Toggles the dialog's voice preview on each accepted click, using the clicked view's tag as the
 * play state. The tag's value selects the branch, and each branch drives the audio player and then
 * updates both the animation and the background so they match.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.RelativeLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.R
import com.renranex.roar.utils.VoicePlayerManager
import com.renranex.roar.utils.ViewUtils

internal class AudioPlayClickListener(private val audioDialog: InviteCpDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        //防止快速点击
        if (ViewUtils.isValidClick()) {
            // A tag of "播放" means audio is playing, so this branch stops it. Any other tag,
            // including null on the first click, takes the else branch and starts playback.
            if ("播放" == v?.tag) {
                VoicePlayerManager.getInstance().stop()
                v?.tag = "停止"
                val playAudioAnim = audioDialog.findViewById<SVGAImageView>(R.id.playAudioAnim)
                // Hiding the animation and showing the stop background keeps the visuals in step
                // with the stopped audio.
                playAudioAnim.visibility = View.GONE
                val auioPlayViewLayout = audioDialog.findViewById<RelativeLayout>(R.id.auioPlayViewLayout)
                auioPlayViewLayout.setBackgroundResource(com.draridex.hwpeiyuyin.R.drawable.audio_play_stop_img)
            } else {
                v?.tag = "播放"
                VoicePlayerManager.getInstance().playAudio()
                val playAudioAnim = audioDialog.findViewById<SVGAImageView>(R.id.playAudioAnim)
                playAudioAnim.visibility = View.VISIBLE
                val auioPlayViewLayout = audioDialog.findViewById<RelativeLayout>(R.id.auioPlayViewLayout)
                auioPlayViewLayout.setBackgroundResource(com.draridex.hwpeiyuyin.R.drawable.audio_playing_img)
            }
        }
    }
}
