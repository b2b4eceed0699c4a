package com.renranex.roar.ui.activity

import android.view.View

/**
 * The back button of the "people I liked" list: closes it.
 */
internal class LikeListBackClickListener(private val activity: MyLikePersionListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
