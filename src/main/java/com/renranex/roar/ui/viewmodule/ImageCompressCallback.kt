/*
 * Listens to the compression of one picture. On success it hands the compressed file, together
 * with the dynamic's text, topic, extra and flag captured at construction, to
 * PublishDynamicViewModule.postPhoto. Start and error are only logged.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.utils.LogUtils
import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener
import com.zs.easy.imgcompress.util.GBMBKBUtil
import java.io.File

class ImageCompressCallback(
        private val publishViewModule: PublishDynamicViewModule,
        private val picSize: Int,
        private val dynamicText: String,
        private val dynamicTopic: String,
        private val dynamicExtra: String,
        private val dynamicFlag: Int) : OnCompressSinglePicListener {

    override fun onStart() {
        // picSize is used only in this log line.
        LogUtils.i("EasyImgCompress", "onStart size = $picSize")
    }

    override fun onSuccess(file: File) {
        LogUtils.i("EasyImgCompress", "onSuccess size = ${GBMBKBUtil.getSize(file.length())}")
        publishViewModule.postPhoto(file, dynamicText, dynamicTopic, dynamicExtra, dynamicFlag)
    }

    override fun onError(error: String) {
        // No postPhoto call happens here, so nothing is published for this picture.
        LogUtils.e("EasyImgCompress", "onError error = $error")
    }

}
