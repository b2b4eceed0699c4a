/*
 * Connects one search result's follow button to the fragment's view model. Each tap calls
 * addFollow with userId and a new SearchUserFollowSuccessListener.
 */
package com.renranex.roar.fragment

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Always sends a follow request for userId. Success is handled by SearchUserFollowSuccessListener.
 */
class SearchUserFollowClickListener(
    private val fragment: SearchUserFragment,
    private val view: View,
    private val userId: Int,
    private val isFollowing: Boolean
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        fragment.viewModel.addFollow(userId, SearchUserFollowSuccessListener())
    }
}
