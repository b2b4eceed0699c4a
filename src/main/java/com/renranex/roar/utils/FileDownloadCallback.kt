/*
 * A download callback that gives the target file to the callback both when the download completes
 * and when it fails; progress updates and the success body are ignored.
 */
package com.renranex.roar.utils

import com.renranex.mvvmlibrary.http.download.ProgressCallBack
import okhttp3.ResponseBody
import unnamed.ParamFunction
import java.io.File

class FileDownloadCallback(private val callback: (File) -> Unit, private val file: File?, private val fileUrl: String?, private val fileTag: String?, url: String?, tag: String?) : ProgressCallBack<ResponseBody>(url, tag) {

    override fun onCompleted() {
        super.onCompleted()
        // When file is null, no callback is made.
        file?.let(callback)
    }

    override fun progress(progress: Long, total: Long) {
    }

    override fun onError(e: Throwable) {
        file?.let(callback)
    }

    override fun onSuccess(result: ResponseBody) {

    }
}
