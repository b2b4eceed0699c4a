package com.renranex.roar.ui.live.fragment

import com.renranex.roar.utils.ToastUtils

class LiveHandSucShareImageRunnable(private val outter: SaveScreenshotRunnable,
                         private val folderPath: String, private val filePath: String) : Runnable {
    /**
     * Runs on the handler after the file is written. It reports the folder, closes the progress
     * dialog, then shares the file.
     */
    override fun run() {
        ToastUtils.showToast("牵手图片已保存至$folderPath" + "下")
        ToastUtils.dismissProgressDialog()
        outter.fragment.shareImage(outter.fragment.context, filePath)
    }
}
