/*
 * Opens MyAttentionDetailsActivity from the friend list screen, passing ENTER_TYPE_SHARE as its
 * ENTER_TYPE extra.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

internal class ShareAttentionClickListener(
    private val activity : MyRongFriendListActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(activity,MyAttentionDetailsActivity::class.java)
        intent.putExtra(MyAttentionDetailsActivity.ENTER_TYPE,MyAttentionDetailsActivity.ENTER_TYPE_SHARE)
        activity.startActivity(intent)
    }
}
