/*
 * On each click, builds a new IntimacyHelpPopupWindow and shows it anchored to the clicked view.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.ScreenUtil
import unnamed.IntimacyHelpPopupWindow

class IntimacyHelpClickListener constructor(val activity:MyIntimacyActivity):View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        var popupWindow = IntimacyHelpPopupWindow(activity)
        // The values 2, 0, dp2px(37), 0 and false go to showOnAnchor as they stand. v!! throws if
        // the click arrives with a null view.
        popupWindow.showOnAnchor( v!!, 2, 0, ScreenUtil.dp2px(37), 0, false)

    }

}
