/*
 * Reports a comment deletion to TrendDetailViewModule. A failure shows a toast, and a success puts
 * the result into delCommentResponse.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.DeleteCommentResult
import com.renranex.roar.utils.ToastUtils

import unnamed.RoarCallback

class DeleteCommentCallback(private val trendDetailModule: TrendDetailViewModule):RoarCallback<DeleteCommentResult?>() {
    override fun onFail(result: DeleteCommentResult?) {
        super.onFail(result)
        ToastUtils.showToast("删除失败");
    }

    override fun onSuccess(result: DeleteCommentResult?) {
        super.onSuccess(result)
        // The result type is nullable, so delCommentResponse may be set to null.
        trendDetailModule.delCommentResponse.value = result;
    }

}
