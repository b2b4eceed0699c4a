package com.renranex.roar.fragment

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * SearchUserFragment 关注/取消关注的点击监听器
 */
class SearchUserFollowToggleClickListener(
    private val fragment: SearchUserFragment,
    private val follow: Boolean,
    private val userId: Int
) : View.OnClickListener {

    @Instrumented
    override fun onClick(it: View?) {
        // VdsAgent records the click before the follow action runs.
        VdsAgent.onClick(this, it)
        // true adds a follow and false removes it. Each call gets a new result listener.
        if (follow) {
            fragment.viewModel.addFollow(userId, SearchUserFollowOperListener())
        } else {
            fragment.viewModel.deleteFollow(userId, UnfollowOperListener())
        }
    }
}
