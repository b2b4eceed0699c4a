package com.renranex.roar.ui.dialog

import android.content.DialogInterface
import com.renranex.roar.utils.ImageUtils2

internal class RemoveFileOnDismissListener(private val owner: LiveRoomMoreActionDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        // Deletes the locally saved share image when the dialog closes. It is skipped when no path
        // was set.
        if (owner.shareLocalImgPath.isNotEmpty()) {
            ImageUtils2.removeFile(owner.shareLocalImgPath)
        }
    }
}
