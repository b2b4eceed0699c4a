/*
 * Dismisses the pay dialog held in LoveDialogManager, if one exists, then drops the shared
 * reference.
 */
package com.renranex.roar.utils

import android.view.View

// 取消支付dialog
class DismissPayDialogClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        LoveDialogManager.payDialog?.dismiss()
        LoveDialogManager.payDialog = null
    }

}
