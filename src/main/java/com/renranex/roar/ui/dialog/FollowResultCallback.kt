/*
 * Callback for a follow request from UndercoverWinDialog: on success it refreshes the dialog's
 * follow list and restyles the given button to the already-followed label, background and grey
 * text.
 */
package com.renranex.roar.ui.dialog

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renranex.roar.result.BaseResult
import com.draridex.hwpeiyuyin.R
import unnamed.RoarCallback

class FollowResultCallback internal constructor(
    private val dialog: UndercoverWinDialog,
    private val followButton: TextView
) : RoarCallback<BaseResult?>() {
    override fun onSuccess(result: BaseResult?) {
        // The parent's onSuccess runs first, and this class changes the button only on success.
        super.onSuccess(result)
        dialog.getFollowUesrList()
        followButton.text = dialog.context?.getString(R.string.already_add_follow)
        followButton.setBackgroundResource(R.drawable.shape_btn_bg_eeeee)
        followButton.setTextColor(ContextCompat.getColor(dialog.context, R.color.color_9297A2))
    }
}
