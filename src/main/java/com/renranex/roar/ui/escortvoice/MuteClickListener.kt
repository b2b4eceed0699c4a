/*
 * Mute button handler for the escort voice screen. It toggles the user's own microphone mute
 * through AgoraEngineManager and swaps the button's label and icon to match.
 */
package com.renranex.roar.ui.escortvoice

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.draridex.hwpeiyuyin.R
import unnamed.AgoraEngineManager

internal class MuteClickListener(private val activity: EscortVoiceDetailActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The label text is the only state kept. When it reads the mute string, the user becomes
        // muted and the label switches to the unmute string. Any other text, including a
        // translated label, falls into the unmute branch.
        if (activity.findViewById<TextView>(com.renranex.roar.R.id.tv_one_mute).text == "静音") {
            activity.findViewById<TextView>(com.renranex.roar.R.id.tv_one_mute).text = "取消静音"
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).setOwnMute(true)
            // Icons come from com.draridex.hwpeiyuyin.R, while the view ids come from
            // com.renranex.roar.R.
            activity.findViewById<ImageView>(com.renranex.roar.R.id.iv_one_mute).setImageResource(R.drawable.icon_mute_close)
        } else {
            activity.findViewById<TextView>(com.renranex.roar.R.id.tv_one_mute).text = "静音"
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).setOwnMute(false)
            activity.findViewById<ImageView>(com.renranex.roar.R.id.iv_one_mute).setImageResource(R.drawable.icon_mute_open)
        }
    }
}
