/*
 * Click handler that asks the detail activity's view model to delete a follow for the given user,
 * with a FollowOperSuccessListener wrapping this listener as the result callback.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class DeleteFollowClickListener(internal val activity: MyAttentionDetailsActivity,private val followed:Boolean,private val userId:Int) : View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The request is sent only when followed is false; when it is true a tap does nothing.
        if (!followed) {
            activity.viewModel.deleteFollow(userId,FollowOperSuccessListener(this))
        }


    }

}
