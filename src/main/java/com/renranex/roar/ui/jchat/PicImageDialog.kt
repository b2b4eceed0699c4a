/*
 * Bottom sheet for choosing a picture source: init wires the cancel, camera, gallery and delete
 * views to listeners that each dismiss the dialog and, except for cancel, post an ObserverCenter
 * key. setDeleteVisibility lets callers show or hide the delete row.
 */
package com.renranex.roar.ui.jchat

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.utils.DialogAttributeHelper
import unnamed.BaseDialog

class PicImageDialog(private val context: Context) : BaseDialog(context, R.layout.pic_image_layout) {
    init {
        setCanceledOnTouchOutside(true)
        setBottomDialogAttributes(context)
        findViewById<TextView>(com.renranex.roar.R.id.cancelTv).setOnClickListener(CancelPicDialogListener(this))
        findViewById<TextView>(com.renranex.roar.R.id.openCameraV).setOnClickListener(TakePhotoCameraListener(this))
        findViewById<TextView>(com.renranex.roar.R.id.galleryV).setOnClickListener(PickGalleryListener(this))
        // The delete row is found with a safe call, so a layout without llDeleteLayout simply gets
        // no delete listener.
        findViewById<LinearLayout>(com.renranex.roar.R.id.llDeleteLayout)?.setOnClickListener(DeletePicListener(this))
    }

    /**
     * 设置底部对话框属性
     */
    private fun setBottomDialogAttributes(context: Context) {
        DialogAttributeHelper.setBottomDialogAttribute(this)
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE; the change is also reported to
     * VdsAgent, and nothing happens if the row is absent.
     */
    fun setDeleteVisibility(visibility: Int) {
        findViewById<LinearLayout>(com.renranex.roar.R.id.llDeleteLayout)?.let {
            it.visibility = visibility
            VdsAgent.onSetViewVisibility(it, visibility)
        }
    }

}
