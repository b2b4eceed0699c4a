/*
 * Forwards a tap on a photo's delete control to the adapter's imgOnClick callback, and does
 * nothing when no callback is set.
 */
package com.renranex.roar.ui.adapter

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.draridex.hwpeiyuyin.R

/**
 * 图片删除点击监听
 */
class ImageDeleteClickListener(private val adapter: PublishPhotoListAdapter) :
    View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // The position and path come from tags the binding code set on this view: an Int under
        // img_position and a String under img_path.
        adapter.imgOnClick?.imageDelete(
            view!!.getTag(R.id.img_position) as Int,
            view.getTag(R.id.img_path) as String
        )
    }
}
