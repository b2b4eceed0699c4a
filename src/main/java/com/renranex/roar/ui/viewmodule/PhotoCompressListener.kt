/*
 * Listens to the compression of one image. It logs the start, any error and the output size, then
 * hands the compressed file, with its tag, label and positionKey, to postPhoto for upload.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.utils.LogUtils
import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener
import com.zs.easy.imgcompress.util.GBMBKBUtil
import java.io.File

class PhotoCompressListener constructor(private val viewModule: PublishDynamicViewModule,
                                        private val size: Int, private val tag: String,
                                        private val label: String,
                                        private val positionKey: String) : OnCompressSinglePicListener {
    /**
     * Errors are only logged and postPhoto is never called, so no upload status is posted for this
     * positionKey.
     */
    override fun onError(error: String) {
        LogUtils.e("EasyImgCompress", "onError error = $error")
    }

    override fun onStart() {
        LogUtils.i("EasyImgCompress", "onStart size = $size" )
    }

    override fun onSuccess(outFile: File) {
        LogUtils.i("EasyImgCompress", "onSuccess size = ${GBMBKBUtil.getSize(outFile.length())}" )
        viewModule.postPhoto(outFile, tag, label, positionKey)
    }
}
