/*
 * Collects an id from one text field capped at 15 characters and records whether the user
 * confirmed. The text watcher keeps userId equal to the trimmed field text. addSuccessFlag becomes
 * true only through the OK button, so after dismissal the caller can read both, and cancelling
 * leaves the flag false.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.utils.ToastUtils
import unnamed.BaseDialog

class FamilyGroupAddDialog(private val context: Context) : BaseDialog(context, com.draridex.hwpeiyuyin.R.layout.family_group_add_dialog) {
    var userId = ""
        // 对外的设置方法名为 getUserId(id)
        @JvmName("getUserId")
        set(id) {
            field = id
        }
    internal val maxLength = 15
    var addSuccessFlag = false
    init {
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.cancelBtn)?.setOnClickListener {
            dismiss()
        }
        setOnShowListener {
            findViewById<TextView>(R.id.cancelBtn)?.isEnabled = true
            findViewById<TextView>(R.id.okBtn)?.isEnabled = true
        }
        findViewById<EditText>(R.id.userId)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                userId = s.toString().trim()
            }

            override fun afterTextChanged(s: Editable?) {
                // Example: pasting 18 characters deletes positions 15 to 18, leaving 15. Writing
                // the text back fires the watcher again, but the length check then fails, so it
                // stops there.
                if (s?.length ?: 0 > maxLength) {
                    ToastUtils.showToast("最多$maxLength 个字符")
                    (s as SpannableStringBuilder).delete(maxLength, s.length)
                    findViewById<EditText>(R.id.userId)?.text = s
                    findViewById<EditText>(R.id.userId)?.setSelection(findViewById<EditText>(R.id.userId)?.length() ?: maxLength)
                }
                // The value is trimmed, so surrounding spaces are left out of the stored id even
                // though they count toward the length cap.
                userId = s.toString().trim()
            }
        })
        findViewById<TextView>(R.id.okBtn)?.setOnClickListener {
            addSuccessFlag = true
            dismiss()
        }
    }

}
