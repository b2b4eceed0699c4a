/*
 * Back button handler that finishes RoarWebViewActivity.
 */
package com.renranex.roar.ui.activity

import android.view.View

class RoarWebViewBackClickListener(private val activity: RoarWebViewActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
