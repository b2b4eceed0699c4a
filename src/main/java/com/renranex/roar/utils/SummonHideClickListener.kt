/*
 * On click, hides the summon view, marks the summon dialog as closed and releases the one-key
 * reply views, without any animation.
 */
package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.ui.base.application.RoarBaseApplication

internal class SummonHideClickListener(private val view: View) : View.OnClickListener {
    override fun onClick(v: View) {
        RoarBaseApplication.getApplication().hideView(view)
        AnalyticsEvents.setSummonDialogShow(false)
        OneKeyReplyManager.releaseViews()
    }
}
