/*
 * Callback for the promoter poster request. On success it loads the poster URL into the dialog's
 * qrCodeImg view with the default_image drawable. It then requests the same URL as a bitmap,
 * passing a ShareImageCallback built from this callback.
 */
package com.renranex.roar.ui.dialog

import android.widget.ImageView
import com.renranex.roar.R
import com.renranex.roar.entity.PromoterSharePosterResult
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import unnamed.RoarCallback

/**
 * 获取推广海报结果回调
 */
class PromoterPosterCallback(internal val dialog: ShareInviteDialog) : RoarCallback<PromoterSharePosterResult>() {
    override fun onSuccess(result: PromoterSharePosterResult) {
        super.onSuccess(result)
        // Both sizes pass through ScreenUtil.dp2px, so 160 by 220 dp goes to the loader as pixels.
        ImageLoadHelper.imageUrlImageView(result.url, dialog.findViewById<ImageView>(R.id.qrCodeImg),
                com.draridex.hwpeiyuyin.R.drawable.default_image,
                ScreenUtil.dp2px(160), ScreenUtil.dp2px(220))
        ImageRequestUtils.requestImageAsBitmap(dialog.context, result.url, ShareImageCallback(this))
    }
}
