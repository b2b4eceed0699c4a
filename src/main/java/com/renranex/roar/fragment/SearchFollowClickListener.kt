/*
 * Follows one user from the room search results; on success SearchFollowSuccessListener refreshes
 * search and broadcasts the follow.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class SearchFollowClickListener(
    private val fragment: SearchRoomFragment,
    private val view: View,
    private val userId: Int,
    private val isFollow: Boolean
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // A new success listener is built per tap, since it holds no state.
        fragment.viewModel.addFollow(userId, SearchFollowSuccessListener())
    }
}
