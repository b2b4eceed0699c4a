/*
 * A bottom-sheet report dialog: the init block sizes and anchors the window, the cancel view
 * closes it, and the report view sends a report for chatId through UserRepository, using the
 * constructor's accuseType. The caller must set chatId before the user taps report, because
 * onClick does nothing while it is null.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View

import com.renranex.roar.constant.AccuseType
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

import kotlinx.android.synthetic.main.user_accuse_dlg.*

import unnamed.BaseDialog

class AccuseDialog(private val context:Context, private val accuseType:AccuseType): BaseDialog(context, R.layout.user_accuse_dlg), View.OnClickListener{


    var chatId:String?=null
    var nickName:String?=null

    init {
        setCanceledOnTouchOutside(true)
        setBottomDialogAttributes(context)

        cancelTv.setOnClickListener { dismiss() }
        tvAccuse.setOnClickListener(this)
    }

    /**底部dialog的窗口座标*/
    private fun setBottomDialogAttributes(context: Context) {
        // The cast throws ClassCastException unless the dialog was built with an Activity context.
        val manager =  (context as Activity).windowManager
        val dialogWindow = this.window
        val lp = dialogWindow.attributes
        lp.width = manager.defaultDisplay.width
        dialogWindow.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        dialogWindow.attributes = lp
        dialogWindow.setWindowAnimations(R.style.AnimationDialog)
    }

    override fun onClick(v: View?) {
        if(null != v){
            // chatId must parse as an Int, or toInt throws NumberFormatException. The dialog
            // closes right after the request is enqueued, and AccuseCallback receives the response
            // later.
            chatId?.let {
                UserRepository.reportAdd(it.toInt(),accuseType.type,"",UserHelper.getAccessToken())
                    ?.enqueue(AccuseCallback())

                this.dismiss()
            }
        }
    }
}
