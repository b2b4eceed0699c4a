package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.result.UserPageResult

/**
 * Long press on a profile's id: the id is copied.
 */
class CopyIdLongClickListener(private val user: UserPageResult?) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        ClipboardUtils.copyText(user?.id?.toString() ?: "0")
        ToastUtils.showToast("ID已复制")
        return true
    }
}
