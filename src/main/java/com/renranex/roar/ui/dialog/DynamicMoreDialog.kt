/*
 * Shows a bottom menu for one dynamic that offers delete when the dynamic belongs to the signed-in
 * user, and accuse otherwise. Callers call setTarget with the author id, the dynamic id and a
 * delete callback, and then call show. show picks the label by comparing UserHelper.getUserId()
 * with targetUserId. The delete path opens a ConfirmDialog whose positive button gets this dialog
 * and the dynamic id, and the cancel row dismisses the menu.
 */
package com.renranex.roar.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R
import com.renranex.roar.utils.UserHelper
import unnamed.BaseDialog
import unnamed.ParamFunction

class DynamicMoreDialog(private val context: Context) : BaseDialog(context, com.draridex.hwpeiyuyin.R.layout.dynamic_info_more_layout) {

    /**
     * Stays 0 until setTarget runs, so calling show before setTarget compares the current user id
     * with 0.
     */
    var targetUserId: Int = 0
    var dynamicId = ""

    /**
     * Window setup runs in the constructor, so it is in place before the first show. The rows are
     * looked up as nullable, so a layout without these ids leaves them without listeners instead
     * of throwing.
     */
    init {
        setCanceledOnTouchOutside(true)
        setBottomDialogAttributes(context)

        var cancelTv = findViewById<TextView?>(R.id.cancelTv)
        cancelTv?.setOnClickListener(DismissClickListener())

        var accuseOrDelTv=findViewById<TextView?>(R.id.accuseOrDel)
        accuseOrDelTv?.setOnClickListener(com.renranex.roar.ui.dialog.DynamicMenuClickListener(this))

    }
    /**
     * 底部弹窗窗口属性设置
     */
    private fun setBottomDialogAttributes(context: Context?) {
        // The context must be an Activity; any other Context makes this cast throw during
        // construction.
        val display = (context as Activity).windowManager
        val dialogWindow = this.window
        val lp = dialogWindow!!.attributes
        // Width is the default display's width in pixels, for example 1080 on a 1080-wide screen,
        // so the dialog spans edge to edge at the bottom.
        lp.width = display.defaultDisplay.width
        dialogWindow.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        // The width change only takes effect once the edited attributes are assigned back to the
        // window.
        dialogWindow.attributes = lp
        dialogWindow.setWindowAnimations(com.draridex.hwpeiyuyin.R.style.AnimationDialog)
    }

    /**
     *
     * targetUserId 目标动态用户Id
     * dynamicId 目标动态id
     */
    fun setTarget(mId: Int, dynamicId: String, deleteListener: ParamFunction<Boolean, Unit>) {
        // These fields feed the label choice in show and the confirm step, so set them before show
        // and before the action row can be tapped.
        targetUserId = mId
        this.dynamicId = dynamicId
        this.deleteListener = deleteListener
    }

    override fun show() {
        // The label is recomputed on every show, so a later setTarget for another author takes
        // effect on the next show. For example, user 42 with targetUserId 42 gets the delete text,
        // and targetUserId 7 gets the accuse text.
        super.show()

        if (UserHelper.getUserId() == targetUserId) {//如果是自己的动态
            //显示删除动态View
            var tvView = findViewById<TextView>(R.id.accuseOrDel)
            tvView.text = context.getText(com.draridex.hwpeiyuyin.R.string.jmui_delete)
        } else {
            var tvView = findViewById<TextView>(R.id.accuseOrDel)
            tvView.text = context.getText(com.draridex.hwpeiyuyin.R.string.accuse)
        }
    }

    /**
     * 二次确认
     */
    fun showSecondConfigure(dynamicId: String) {
        // The dynamicId parameter shadows the field, so the confirm step uses the id passed in.
        // Cancel closes only the confirm dialog and leaves this menu open.
        var confirmDialog = ConfirmDialog(context)
        confirmDialog.setContentText("删除动态")
        confirmDialog.setViceContentText("删除后无法恢复")
        confirmDialog.setNegativeButtonText(com.draridex.hwpeiyuyin.R.string.cancel)
        confirmDialog.setPositiveButtonText(com.draridex.hwpeiyuyin.R.string.jmui_delete)
        confirmDialog.setNegativeButtonClickListener(DialogDismissClickListener(confirmDialog))
        confirmDialog.setPositiveButtonClickListener(com.renranex.roar.ui.dialog.DeleteDynamicClickListener(this, dynamicId))
        confirmDialog.show()
    }

    /**
     * Callback given by setTarget; it stays null until then, so readers must check it first.
     */
    var deleteListener: ParamFunction<Boolean, Unit>? = null

    /**
     * Used by the cancel row; it closes the whole menu.
     */
    inner class DismissClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            VdsAgent.onClick(this, v)
            dismiss()
        }
    }
    /**
     * A static nested class holding its own dialog reference, so it closes the confirm dialog
     * without touching this menu.
     */
    class DialogDismissClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            VdsAgent.onClick(this, v)
            dialog.dismiss()
        }
    }
    inner class DynamicMenuClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            VdsAgent.onClick(this, v)
            if (UserHelper.getUserId() == targetUserId) {//是自己的动态
                showSecondConfigure(dynamicId!!)
            } else {
                dismiss()
            }
        }
    }

    inner class DeleteDynamicClickListener(dynamicId: String?) : View.OnClickListener {
        var mDynamicId=dynamicId
        override fun onClick(v: View?) {
            VdsAgent.onClick(this, v)

            dismiss()
            if (mDynamicId == null) {
                return
            }
            if (deleteListener != null) {
                deleteListener!!.invoke(true)
            }
        }
    }


}
