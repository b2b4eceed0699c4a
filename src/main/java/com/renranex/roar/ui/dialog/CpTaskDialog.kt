/*
 * Bottom sheet that asks for the CP task detail of the target user each time it is shown, and
 * hands the reply to CpTaskDetailCallback, which receives this dialog.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity

import com.renranex.roar.network.repository.AppApiRepository
import com.draridex.hwpeiyuyin.R

import unnamed.BaseDialog

class CpTaskDialog(private val context: Context) : BaseDialog(context, R.layout.cp_value_layout) {

    private var targetRoomId = ""
    private var targetUserId = ""

    init {
        setCanceledOnTouchOutside(true)
        setBottomDialogAttributes(context)
        // The request reads targetUserId when the dialog is shown, so setTargetUserId must be
        // called before show().
        setOnShowListener {
            getState()
        }
    }



    private fun setBottomDialogAttributes(context: Context) {
        // The cast throws ClassCastException unless the dialog was built with an Activity context.
        val windowManager = (context as Activity).windowManager
        val dialogWindow = this.window
        val lp = dialogWindow.attributes
        val d = windowManager.defaultDisplay
        lp.width = d.width
        dialogWindow.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        dialogWindow.attributes = lp
        dialogWindow.setWindowAnimations(R.style.AnimationDialog)
    }

    fun setTargetUserId(userId: String?) {
        // A null id is stored as an empty string, so the request is still sent.
        targetUserId = userId ?: ""
    }

    fun setTargetRoomId(id: String) {
        targetRoomId = id
    }


    /**
     * 获取cp的状态
     */
    internal fun getState() {
        AppApiRepository.getCPTaskDetail(targetUserId).enqueue(CpTaskDetailCallback(this))
    }
}
