/*
 * Calls finish on the MyFansDetailsActivity it holds, on any click.
 */
package com.renranex.roar.ui.activity

import android.view.View

internal class MyFansDetailsBackListener(
        private val activity: MyFansDetailsActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
