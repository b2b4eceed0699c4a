/*
 * Updates the publish screen's microphone status when the audio flag changes, but only while the
 * layout_mic view is visible.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.renranex.roar.R

internal class MicStatusObserver(val activity: PublishDynamicActivity) : Observer<Boolean> {

    override fun onChanged(isHasAudio: Boolean?) {
        val layout_mic = activity.findViewById<RelativeLayout>(R.id.layout_mic)
        if (layout_mic.visibility == View.VISIBLE) {
            val url = activity.viewModel.voiceUploadSuccessUrl
            // Skipped while voiceUploadSuccessUrl is null, so the status is set only once an
            // uploaded voice URL exists.
            url?.let { activity.setMicStatus(isHasAudio!!, url) }
        }
    }
}
