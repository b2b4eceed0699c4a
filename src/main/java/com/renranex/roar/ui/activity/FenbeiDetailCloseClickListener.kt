/*
 * Finishes the Fenbei detail activity whenever the attached view is clicked.
 */
package com.renranex.roar.ui.activity

import android.view.View

class FenbeiDetailCloseClickListener(private val activity: FenbeiDeatilActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.finish()
    }
}
