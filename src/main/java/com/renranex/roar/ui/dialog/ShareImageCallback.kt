/*
 * When the image path loads, stores it as the dialog's qrCodePath and sets it as a local-image
 * share target; a null path or a failed load changes nothing.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.utils.ImageRequestUtils

class ShareImageCallback (private val owner: PromoterPosterCallback) : ImageRequestUtils.PathLoadListener {
    override fun onResourceReady(path: String?) {
        path?.let {
            owner.dialog.qrCodePath = path

            owner.dialog.setShareTargetUrl(LiveRoomMoreActionDialog.SHARE_LOCAL_IMG, path, "", "")
        }
    }

    override fun onLoadFailed() {

    }
}
