/*
 * A click handler that only dismisses the confirm dialog it was built with and runs nothing else.
 */
package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

//取消dialog点击事件
class CancelClickListener(private val dialog:ConfirmDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
