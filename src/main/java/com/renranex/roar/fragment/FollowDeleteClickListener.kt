/*
 * For a follow entry, a click reports to VdsAgent and, only when follow is false, asks the
 * fragment's view model to delete the follow for userId; a FollowOperListener wrapping this
 * listener receives the result.
 */
package com.renranex.roar.fragment

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

public class FollowDeleteClickListener : View.OnClickListener {
    internal val follow: Boolean
    internal val fragment: FollowFragment
    internal val userId: Int

    constructor(fragment: FollowFragment, follow: Boolean, userId: Int) {
        this.fragment = fragment
        this.follow = follow
        this.userId = userId
    }

    @Instrumented
    public override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // When follow is true the click does nothing beyond the VdsAgent report.
        if (this.follow) {
            return
        }
        this.fragment.viewModel.deleteFollow(this.userId, FollowOperListener(this))
    }
}
