/*
 * Follows or unfollows a user from the search fragment on click. The follow flag fixed at
 * construction picks the view model call and its success listener, either SearchFollowOperListener
 * or SearchUnfollowListener.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class FollowToggleClickListener(val fragment: SearchRoomFragment, val follow: Boolean, val userId: Int) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        if (follow) {
            this.fragment.viewModel.addFollow(userId, SearchFollowOperListener())
        } else {
            this.fragment.viewModel.deleteFollow(userId, SearchUnfollowListener())
        }
    }
}
