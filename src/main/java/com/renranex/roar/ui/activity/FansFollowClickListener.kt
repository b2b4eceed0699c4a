/*
 * Follows or unfollows one user from the fan detail screen. The choice depends on the isFollow
 * flag fixed at construction. The request goes to the activity's view model along with a success
 * callback that is given this listener.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 粉丝主页中的“关注”按钮的点击监听器。
 *
 * @param isFollow 为true时添加关注，否则取消关注。
 *
 * @see MyFansDetailsActivity
 */
class FansFollowClickListener(
        internal val activity: MyFansDetailsActivity,
        private val isFollow: Boolean,
        private val userId: Int) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // isFollow and userId cannot change after construction, so a new listener is needed when
        // the follow state flips.
        if (isFollow) {
            activity.viewModel.addFollow(userId, FollowSuccessListener(this))
        } else {
            activity.viewModel.deleteFollow(userId, UnfollowSuccessListener(this))
        }
    }
}
