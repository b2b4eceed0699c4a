/*
 * Dismisses the confirm dialog given at construction. The clicked view is ignored, and nothing
 * else runs.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

internal class UserInfoSettingClearMessageCancelClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }
}
