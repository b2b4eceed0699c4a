/*
 * Shows the activity's help popup anchored to the clicked view, sized to 210 by 100 dp converted
 * to pixels.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.ScreenUtil

internal class LoveWallHelpClickListener(private val activity: LoveWallActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val rx = activity.helpPop

        // Size is set on every click before the popup is shown, so it applies to this display.
        rx.setWidth(ScreenUtil.dp2px(210))
        rx.setHeight(ScreenUtil.dp2px(100))
        rx.showOnAnchor(
                v,
                2,
                4,
                false
        )
    }
}
