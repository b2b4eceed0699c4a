/*
 * Closes the left drawer held weakly by UserCenterDrawer, if that view still exists.
 */
package com.renranex.roar.utils

import android.view.Gravity
import android.view.View

internal object DrawerCloseClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        UserCenterDrawer.weakView?.get()?.closeDrawer(Gravity.LEFT)
    }
}
