/*
 * A long press in InputVerifyCodeActivity pastes the clipboard text into the verification code
 * view, if that view is found.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.R
import com.renranex.roar.utils.ClipboardUtils
import com.renranex.roar.widget.RoarVerificationCodeView

internal class VerifyCodeLongClickListener(private val activity: InputVerifyCodeActivity) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        activity.findViewById<RoarVerificationCodeView>(R.id.phoneVerifyCode)?.apply {
            setContent(ClipboardUtils.getText()?.toString())
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }

}
