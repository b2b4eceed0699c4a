/*
 * When the dialog's audio card switch is tapped, saves its checked state under
 * ext_audio_card_mode_flag, then asks the Agora engine manager to set up audio card mode.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Switch

import com.renranex.roar.R
import com.renranex.roar.ui.base.application.RoarBaseApplication

import unnamed.AgoraEngineManager
import unnamed.SpHelper

class AudioCardSwitchListener(private val dialog: DynamicInteractDialog): View.OnClickListener{
    override fun onClick(v: View?) {
        SpHelper.edit().apply {
            putBoolean("ext_audio_card_mode_flag", dialog.findViewById<Switch>(R.id.audioCardSwitchV).isChecked )
        }.commit()
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).initAudioCardMode();
    }

}
