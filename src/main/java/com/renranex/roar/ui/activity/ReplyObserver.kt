/*
 * Opens the summon edit screen with a null argument and closes the waiting activity when the
 * result is true. False does nothing, and null throws.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

internal class ReplyObserver(
        private val activity: OnekeyWattingReplyActivity
) : Observer<Boolean> {

    override fun onChanged(isSuccess: Boolean?) {
        if (isSuccess!!) {
            activity.startActivity(SummonEditActivity.newIntent(activity, null))
            activity.finish()
        }
    }

}
