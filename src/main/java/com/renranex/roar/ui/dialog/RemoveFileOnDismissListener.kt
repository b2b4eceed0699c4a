/*
 * On dismiss, deletes the local share image at shareLocalImgPath; an empty path means there is
 * nothing to remove and is skipped.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface
import com.renranex.roar.utils.ImageRequestUtils

internal class RemoveFileOnDismissListener(private val owner: LiveRoomMoreActionDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        if (owner.shareLocalImgPath.isNotEmpty()) {
            ImageRequestUtils.removeFile(owner.shareLocalImgPath)
        }
    }
}
