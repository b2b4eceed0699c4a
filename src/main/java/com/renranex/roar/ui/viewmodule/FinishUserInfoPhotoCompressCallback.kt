package com.renranex.roar.ui.viewmodule

import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener
import com.zs.easy.imgcompress.util.GBMBKBUtil
import com.renranex.roar.utils.LogUtils

import java.io.File

/**
 * Uploads the compressed file with the kind, title and description given at creation. sizeLimit is
 * only logged here.
 */
class FinishUserInfoPhotoCompressCallback(private val viewModule: FinishUserInfoViewModule, private val sizeLimit: Int, private val photoKind: String, private val photoTitle: String, private val photoDesc: String): OnCompressSinglePicListener {

    override fun onStart() {
        LogUtils.i("EasyImgCompress", "onStart size = $sizeLimit")
    }

    override fun onSuccess(file: File) {
        LogUtils.i("EasyImgCompress", "onSuccess size = ${GBMBKBUtil.getSize(file.length())}")
        viewModule.postPhoto(file, photoKind, photoTitle, photoDesc)
    }

    /**
     * A compression error uploads nothing and only writes a log line.
     */
    override fun onError(error: String) {
        LogUtils.e("EasyImgCompress", "onError error = $error")
    }
}
