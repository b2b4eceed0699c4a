/*
 * Loads an image into a view once its size is known: with size info it requests a URL built from
 * the original URL and the view's width and height, otherwise the unchanged URL, using the same
 * placeholder either way.
 */
package com.renranex.roar.utils

import android.widget.ImageView
import com.renranex.roar.result.ImageViewInfo
import com.renranex.roar.utils.ImageLoadHelper.ImageViewInfoCallback

class ImageRequestCallback(
        private val view: ImageView?,
        private val url: String,
        private val placeholderRes: Int) :
        ImageViewInfoCallback {
    override fun requestImageInterface(info: ImageViewInfo?) {
        if(info!=null){
            val requestUrl = ImageViewInfoCallback.imageUrlImageView2(url, info.width, info.height)
            ImageRequestUtils.requestImage(view, requestUrl, placeholderRes)
        }else{
            ImageRequestUtils.requestImage(view, url, placeholderRes)
        }
    }

}
