/*
 * Builds resize or crop image URLs by appending a `?imageView2/...` suffix with width and height,
 * and hands them to ImageRequestUtils to load into an ImageView with a placeholder drawable. GIF
 * URLs skip the suffix and go through a separate GIF request. The size-aware methods return early
 * on a null url or view. Otherwise they post ImageSizeRunnable to the view, which later passes the
 * measured size to an ImageRequestCallback or ImageUrlCallback. If that setup throws, they fall
 * back to the unsized url.
 */
package com.renranex.roar.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.renranex.roar.result.ImageViewInfo
import com.draridex.hwpeiyuyin.R
import kotlin.jvm.internal.Ref

object ImageLoadHelper {

    interface StringImageCallback {
        fun requestImageInterface(url: String?)
    }

    // imageUrlImageView w h
    /**
     * 根据图片存存储http路径调整大小
     */
    fun imageUrlImageView(url: String?, view: ImageView?, @DrawableRes defaultResID: Int, w: Int, h: Int) {
        // For url "a.jpg", w=100, h=200, the requested address is
        // "a.jpg?imageView2/2/w/100/h/200".
        ImageRequestUtils.requestImage(view, imageUrlImageView2(url, w, h), defaultResID)
    }

    // imageUrlImageView2 w h
    /**
     * 图片缩放
     * @param w h 图片的宽 和高
     */
    internal fun imageUrlImageView2(url: String?, w: Int, h: Int) = "$url?imageView2/2/w/$w/h/$h"


    // imageUrlImageView1 w h
    /**
     * 图片剪切
     * @param w h 图片的宽 和高
     */
    fun imageUrlImageView1(url: String?, w: Int, h: Int) = "$url?imageView2/1/w/$w/h/$h"


    //imageUrlImageViewV1
    fun imageUrlImageViewV1(url: String?, view: ImageView?, @DrawableRes defaultResID: Int, w: Int, h: Int) {
        // Only the lower-case and upper-case extensions match; a mixed-case ending like ".Gif"
        // takes the resize branch.
        if (url?.endsWith(".GIF") == true || url?.endsWith(".gif") == true) {
            // The raw url is used here, with w and h passed separately instead of encoded in a
            // suffix.
            ImageRequestUtils.requestGifAsImage(view, url, w, h, defaultResID)
        } else {
            ImageRequestUtils.requestImage(view, imageUrlImageView2(url, w, h), defaultResID)
        }
    }

    // imageUrlImageViewDefaultId
    /**
     * 带给默认占位图
     * @param url:  图片路径
     * @param view: imageView
     * @param id:   默认显示的图片
     */
    fun imageUrlImageViewDefaultId(url: String?, view: ImageView?, @DrawableRes id: Int) {
        // When either argument is null, nothing is loaded, not even the placeholder.
        if (checkoutNull(url, view)) return
        try {
            // `orEmpty()` only satisfies the type, since url is non-null past the check; the
            // actual load happens later, from the posted size callback.
            getImageViewInfo(view, ImageRequestCallback(view, url.orEmpty(), id))
        } catch (e: Exception) {
            e.printStackTrace()
            // Fallback: load the original url without size parameters.
            ImageRequestUtils.requestImage(view, url, id)
        }
    }

    /**
     * 获取ImageView大小后交给回调处理图片路径
     */
    fun imageUrlImageViewHandle(url: String?, view: ImageView?, callback: StringImageCallback?) {
        if (checkoutNull(url, view)) return
        try {
            getImageViewInfo(view, ImageUrlCallback(callback, url.orEmpty()))
        } catch (e: Exception) {
            e.printStackTrace()
            // Fallback: hand the caller the original url so it can still load something.
            callback?.requestImageInterface(url)
        }
    }

    // 加载用户信息默认加载框
    fun imageUrlImageViewUserProfile(imageUrl: String?, view: ImageView?) {
        imageUrlImageViewDefaultId(imageUrl, view, R.drawable.default_user_bg)
    }

    // 加载房间封面地址
    fun imageUrlImageViewRoomCover(imageUrl: String?, view: ImageView?) {
        imageUrlImageViewDefaultId(imageUrl, view, R.drawable.default_room_cover)
    }

    private fun checkoutNull(imageUrl: String?, view: ImageView?): Boolean {
        // True when either the url or the view is missing.
        return if (imageUrl == null || view == null) true else false
    }

    /**
     * 获取ImageView的大小
     * @param iv
     * @param imageViewInfoCallback
     */
    private fun getImageViewInfo(iv: ImageView?, imageViewInfoCallback: ImageViewInfoCallback) {

        // The size and info holders start at 0 and an empty ImageViewInfo, and are shared with the
        // runnable, which fills them in when it runs on the view.
        val width = Ref.IntRef()
        width.element = 0
        val height = Ref.IntRef()
        height.element = 0
        val target = Ref.ObjectRef<ImageViewInfo>()
        target.element = ImageViewInfo()

        // A null view means the callback is never invoked.
        if (iv == null) return
        iv.post(ImageSizeRunnable(iv, width, height, target, imageViewInfoCallback))
    }

    /**
     * 定义一个接口
     */
    interface ImageViewInfoCallback {
        /** The view's size, or null when it could not be measured. */
        fun requestImageInterface(imageViewInfo: ImageViewInfo?)

        companion object {
            // Forwards to the outer object so callers holding only the interface type can reach
            // these helpers.
            fun imageUrlImageView2(url: String?, w: Int, h: Int): String = ImageLoadHelper.imageUrlImageView2(url, w, h)

            fun imageUrlImageViewUserProfile(imageUrl: String?, view: ImageView?) =
                ImageLoadHelper.imageUrlImageViewUserProfile(imageUrl, view)
        }
    }
}
