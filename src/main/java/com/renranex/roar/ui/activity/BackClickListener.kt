/*
 * Finishes the given MyAttentionDetailsActivity whenever the attached view is clicked.
 */
package com.renranex.roar.ui.activity

import android.view.View

class BackClickListener(private val activity: MyAttentionDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
