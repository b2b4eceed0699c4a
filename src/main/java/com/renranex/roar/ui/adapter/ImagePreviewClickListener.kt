/*
 * Forwards a tap on a photo to the adapter's imgOnClick callback for preview. It passes the
 * position stored as an Int tag under img_position, and does nothing when no callback is set.
 */
package com.renranex.roar.ui.adapter

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.draridex.hwpeiyuyin.R

class ImagePreviewClickListener(private val adapter: PublishPhotoListAdapter)
    : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        adapter.imgOnClick?.imagePreview(
                v?.getTag(R.id.img_position) as Int
        )
    }
}
