/*
 * Follows or unfollows one user from the fans list, passing a success listener that reloads the
 * list and broadcasts the matching event.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * fragment is public so the success listeners can reach its view model.
 */
internal class FansFollowClickListener(
    val fragment: FansFragment,
    private val isFollow: Boolean,
    private val userId: Int
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        if (isFollow) {
            fragment.viewModel.addFollow(userId, AddFollowSuccessListener(this))
        } else {
            fragment.viewModel.deleteFollow(userId, UnfollowSuccessListener(this))
        }
    }
}
