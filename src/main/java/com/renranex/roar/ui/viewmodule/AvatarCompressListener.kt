/*
 * Receives the result of compressing one picture and, on success, passes the compressed file to
 * the room settings view model for upload; start and error are only logged.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.utils.LogUtils
import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener
import com.zs.easy.imgcompress.util.GBMBKBUtil

import java.io.File

class AvatarCompressListener(viewModel: RoomSettingViewModel, size: Int): OnCompressSinglePicListener {

    private val viewModel = viewModel

    private val size = size

    override fun onSuccess(file: File) {
        LogUtils.i("EasyImgCompress", "onSuccess size = ${GBMBKBUtil.getSize(file.length())}")
        // Upload starts only from here, so a failed compression sends no request.
        viewModel.requestUploadAvatar(file)
    }

    override fun onStart() {
        LogUtils.i("EasyImgCompress", "onStart size = $size")
    }

    override fun onError(error: String) {
        LogUtils.e("EasyImgCompress", "onError error = $error")
    }

}
