/*
 * Singleton listener that ignores the tapped view and opens the team fight helper list.
 */
package com.renranex.roar.utils

import android.view.View

object HelperListClickListener2: View.OnClickListener {
    override fun onClick(v: View?) {
        TeamFightHelper.showHelperListDialog()
    }
}
