/*
 * Applies the emitted follow status to the view, then has the view model fetch chat-up status.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

internal class FollowStatusObserver(private val activity: TrendDetailActivity) : Observer<Boolean?> {
    override fun onChanged(res: Boolean?) {
        activity.setFollowView(res!!)
        activity.viewModel.getChatUpStatus()
    }

}
