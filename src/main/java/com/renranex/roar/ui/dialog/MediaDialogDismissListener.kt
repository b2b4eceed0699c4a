/*
 * On dismissal, clears DialogManager's current dialog reference and stops the looping media
 * player.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.utils.AudioPlayerManager

class MediaDialogDismissListener : EscortCallDialog.OnDismissClickListener {
    override fun dismiss() {
        DialogManager.dlg = null
        AudioPlayerManager.stopLoopingMediaPlayer()
    }
}
