package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.result.SimpleUserResult

class SimpleUserCopyIdLongClickListener(private val user: SimpleUserResult?) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        val text = user?.id?.toString()
        // A null user or id copies "0". Returning false leaves the long press unconsumed.
        ClipboardUtils.copyText(text ?: "0")
        ToastUtils.showToast("ID已复制")
        return false
    }
}
