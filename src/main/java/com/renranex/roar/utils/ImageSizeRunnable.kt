/*
 * Runnable that reads an ImageView's size, writes it into references the caller also holds, and
 * passes the sized info or null to the callback.
 */
package com.renranex.roar.utils

import android.widget.ImageView
import com.renranex.roar.result.ImageViewInfo
import com.renranex.roar.utils.ImageLoadHelper.ImageViewInfoCallback
import kotlin.jvm.internal.Ref

class ImageSizeRunnable(
        private val view: ImageView,
        private val widthRef: Ref.IntRef,
        private val heightRef: Ref.IntRef,
        private val infoRef: Ref.ObjectRef<ImageViewInfo>,
        private val callback:ImageViewInfoCallback?
) : Runnable {
    override fun run() {
        //优先取实际宽高，否则取测量宽高
        if(view.width>0){
            widthRef.element = view.width
            heightRef.element = view.height
        }else if(view.measuredWidth>0){
            widthRef.element = view.measuredWidth
            heightRef.element = view.measuredHeight
        }

        // Both dimensions must be positive: a measured size of 300×0 gives a null callback, while
        // 300×200 fills the info with 300 and 200.
        if(widthRef.element>0&&heightRef.element>0){
            infoRef.element?.width = widthRef.element
            infoRef.element?.height = heightRef.element
            callback?.requestImageInterface(infoRef.element)
        }else{
            callback?.requestImageInterface(null)
        }
    }
}
