/*
 * Shows the notice that follows account cancellation. Its sure button gets a LogoutClickListener,
 * and the title is built from a string resource that includes the user id.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import unnamed.BaseDialog

/**
 * 注销账号成功后的提示弹窗，点击确定后返回注册界面
 */
class CancelAccountDialog constructor(context: Context?) :
    BaseDialog(context, R.layout.layout_cancel_account_dialog) {
    init {
        //点击确定
        findViewById<View>(R.id.id_sure_btn).setOnClickListener(LogoutClickListener(this, context))
        var str = context?.resources?.getString(R.string.cancel_account_success_note, UserHelper.getUserId().toString())
        try {
            val ss = SpannableString(str)
            var length = str?.length ?: -17
            // Text from index 4 to the end turns red only if the string is longer than 4
            // characters. A 20-character note is red from index 4 to 19, while a null string gives
            // -17 and no span.
            if (length > 4) {
                ss.setSpan(
                    ForegroundColorSpan(
                        Color.parseColor("#FF5555")
                    ), 4, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            var tvTitle = findViewById<TextView>(com.renranex.roar.R.id.tvTitle)
            tvTitle?.let {
                it.text = ss
            }
        }catch (e:Exception){
            var tvTitle = findViewById<TextView>(com.renranex.roar.R.id.tvTitle)
            tvTitle?.let {
                it.text = str
            }
        }

    }
}
