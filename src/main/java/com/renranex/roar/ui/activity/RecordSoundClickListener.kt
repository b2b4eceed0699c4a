/*
 * On click, stops any playing voice clip and then opens the delete-voice dialog.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.ui.dialog.DeleteVoiceDialog
import com.renranex.roar.ui.jchat.RecordVoiceButton

internal class RecordSoundClickListener(private val activity: RecordSoundActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Playback is stopped first so the clip does not keep playing behind the dialog; a missing
        // button view is skipped by the safe calls.
        if (activity.findViewById<RecordVoiceButton>(R.id.audioCenterIv)?.isPlaying() == true) {
            activity.findViewById<RecordVoiceButton>(R.id.audioCenterIv)?.stopVoice()
        }
        DeleteVoiceDialog(activity).show()
    }

}
