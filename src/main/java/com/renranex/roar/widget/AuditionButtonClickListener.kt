/*
 * Toggles audition playback on a RoomHudongNestedGiftPage, using the clicked view's tag as the
 * state flag. A tag of "播放" is set when playback starts, so the next click stops AudioPlayer,
 * turns Agora channel playback and local audio back on, and resets the icon, progress bar and
 * labels. Any other tag starts playback, turns Agora audio off while the clip plays, and reports
 * the selected gift name to GrowingIO.
 */
package com.renranex.roar.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.AudioPlayer
import com.draridex.hwpeiyuyin.R as HwR

import org.json.JSONObject

import unnamed.AgoraEngineManager

internal class AuditionButtonClickListener(private val page: RoomHudongNestedGiftPage): View.OnClickListener {

    override fun onClick(v: View) {
        // A null tag, as on the first click, is not equal to "播放", so it takes the play branch.
        if ("播放" == v.tag) {
            AudioPlayer.getInstance().stop()
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(true)
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
            v.tag = "停止"
            page.findViewById<ImageView>(R.id.ivOper).setImageResource(HwR.drawable.icon_audio_stop_1)
            page.stopAudioProgressAnim()
            page.setProgressWidth(16)
            page.findViewById<ImageView>(R.id.ivAudioStop).visibility = View.GONE
            page.findViewById<TextView>(R.id.tingTV).visibility = View.VISIBLE
        } else {
            v.tag = "播放"
            AudioPlayer.getInstance().playAudio()
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enablePlayChannel(false)
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(false)
            page.findViewById<ImageView>(R.id.ivAudioStop).visibility = View.VISIBLE
            page.findViewById<TextView>(R.id.tingTV).visibility = View.GONE
            page.findViewById<ImageView>(R.id.ivOper).setImageResource(HwR.drawable.icon_audio_play_1)
            // lastTime is filled by onAudioFilePlayLength in NestedGiftPageAudioListener. While it
            // is zero or below, no progress animation starts.
            if (page.lastTime > 0) {
                page.playAudioProgressAnim(page.lastTime)
            }
            // The payload carries the gift name under "InteractProject". When no gift is selected,
            // put receives null.
            val obj = JSONObject()
            obj.put("InteractProject", page.selectedGift?.name)
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_Interact_AuditionButton(),obj)
        }
    }
}
