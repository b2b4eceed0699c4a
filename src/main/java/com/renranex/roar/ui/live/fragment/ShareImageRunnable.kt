/*
 * Shares a captured image through the fragment held by the CaptureScreenRunnable and then
 * dismisses the progress dialog.
 */
package com.renranex.roar.ui.live.fragment

import com.renranex.roar.utils.ToastUtils

/**
 * 分享图片任务
 */
class ShareImageRunnable(private val holder: CaptureScreenRunnable, private val imagePath: String) : Runnable {
    override fun run() {
        // requireContext throws if the fragment is no longer attached when this task runs.
        holder.fragment.shareImage(holder.fragment.requireContext(), imagePath)
        ToastUtils.dismissProgressDialog()
    }
}
