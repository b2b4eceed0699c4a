package com.renranex.roar.ui.dialog

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R.id
import com.renranex.roar.constant.AccuseType
import com.renranex.roar.utils.DialogAttributeHelper
import com.draridex.hwpeiyuyin.R
import unnamed.BaseDialog

class AccuseReasonDialog(private val context: Context, internal var accuseType:AccuseType): BaseDialog(context, R.layout.private_chat_accuse_dlg), View.OnClickListener {
    private var chatId:String ? = null
    private var nickName:String ? = null
    init {
        this.setCanceledOnTouchOutside(true)
        setBottomDialogAttributes(context)
        findViewById<TextView>(id.cancelTv).setOnClickListener(AccuseReasonCancelClickListener(this))
        findViewById<TextView>(id.accuseItem1).setOnClickListener(this)
        findViewById<TextView>(id.accuseItem2).setOnClickListener(this)
        findViewById<TextView>(id.accuseItem3).setOnClickListener(this)
        findViewById<TextView>(id.accuseItem4).setOnClickListener(this)
        findViewById<TextView>(id.accuseItem5).setOnClickListener(this)
        findViewById<TextView>(id.accuseItem6).setOnClickListener(this)
        findViewById<TextView>(id.accuseItem7).setOnClickListener(this)
    }

    private fun setBottomDialogAttributes(context: Context) {
        DialogAttributeHelper.setBottomDialogAttribute(this)
    }

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Clicks do nothing until a non-null chatId is set. A valid pick opens the confirmation
        // and closes this list.
        if (v != null && chatId != null){
            // Every registered item is a TextView, and its label becomes the reported reason.
            popConfirmDlg(chatId!!, nickName, (v as TextView).text.toString())
            dismiss()
        }
    }

    fun popConfirmDlg(userid: String, s1:String?, reason:String) {
        val confirmDialog = ConfirmDialog(getContext())
        confirmDialog.setContentText("举报用户")
        confirmDialog.setPositiveButtonText("确认举报")
        confirmDialog.setNegativeButtonText(R.string.cancel)
        // The user id is shown when the nickname is null or empty.
        val name = if (s1.isNullOrEmpty()) userid else s1
        val text = String.format("举报用户：%s\n举报原因：[%s]", name, reason)
        val spanBuilder = SpannableString(text)
        // Offset 5 is the length of the "举报用户：" prefix, so only the name is coloured. A
        // 3-character name gives span 5 to 8.
        spanBuilder.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_ff8f46)), 5, 5 + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        confirmDialog.setViceContentText(spanBuilder)
        // The confirmation needs an explicit button press, unlike this list, which closes on an
        // outside touch.
        confirmDialog.setCanceledOnTouchOutside(false)
        confirmDialog.setPositiveButtonClickListener(ReportClickListener(this, userid, reason, confirmDialog))
        confirmDialog.setNegativeButtonClickListener(View.OnClickListener { confirmDialog.dismiss() })
        confirmDialog.show()
    }

    fun setChatId(chatId:String?) {
        this.chatId = chatId
    }

    fun setNickName(nickName: String?){
        this.nickName = nickName
    }
}
