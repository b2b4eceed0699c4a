/*
 * Adapts an image size lookup to a string callback. When size info arrives, the URL is passed
 * through imageUrlImageView2 with the width and height. With no info, the plain URL is delivered
 * instead.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.ImageViewInfo

internal class ImageUrlCallback(
    private val callback: ImageLoadHelper.StringImageCallback?,
    private val url: String
) : ImageLoadHelper.ImageViewInfoCallback {
    override fun requestImageInterface(imageViewInfo: ImageViewInfo?) {
        if (imageViewInfo != null) {
            callback?.requestImageInterface(
                ImageLoadHelper.ImageViewInfoCallback.imageUrlImageView2(
                    url,
                    imageViewInfo.width,
                    imageViewInfo.height
                )
            )
        } else {
            callback?.requestImageInterface(url)
        }
    }
}
