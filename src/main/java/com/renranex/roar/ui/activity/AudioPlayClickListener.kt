/*
 * Toggles voice playback for a photo card on click, using the clicked view's tag as the playing
 * flag and calling playState so the activity redraws the play button.
 */
package com.renranex.roar.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renranex.roar.utils.VoicePlayerManager
import kotlin.jvm.internal.Ref

class AudioPlayClickListener(val activity: MyPhotoCardActivity,
                             val playButtonRef: Ref.ObjectRef<TextView>,
                             val audioContainerRef: Ref.ObjectRef<LinearLayout>,
                             val audioUrl:String) : View.OnClickListener {
    override fun onClick(v: View) {
        // A tag of "播放" is set only after playback starts, so this click stops it and sets the tag
        // to "停止".
        if ("播放" == v.tag) {
            VoicePlayerManager.getInstance().stop()
            v.tag = "停止"
            activity.playState(playButtonRef.element, false)
        } else {
            val playUrl = audioContainerRef.element.getTag() as String
            // A non-empty tag on the audio container means this clip was played before, so
            // playback resumes instead of reloading audioUrl.
            if (!TextUtils.isEmpty(playUrl)) {
                //之前播放过
                VoicePlayerManager.getInstance().playAudio()
            } else {
                VoicePlayerManager.getInstance().playAudio(audioUrl, true)
            }
            v.tag = "播放"
            activity.playState(playButtonRef.element, true)
        }
    }
}
