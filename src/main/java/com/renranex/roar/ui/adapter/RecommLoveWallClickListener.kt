package com.renranex.roar.ui.adapter

import android.content.Intent
import android.view.View
import com.renranex.roar.ui.activity.LoveWallActivity

/**
 * Opens LoveWallActivity from the adapter's context. The clicked view is not used.
 */
class RecommLoveWallClickListener(private val recommAdapter: RecommAdapter) :View.OnClickListener {
    override fun onClick(v: View?) {
        recommAdapter.mContext.startActivity(Intent(recommAdapter.mContext, LoveWallActivity::class.java))
    }
}
