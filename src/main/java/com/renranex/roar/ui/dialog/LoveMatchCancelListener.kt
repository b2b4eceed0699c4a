/*
 * Records a love-match cancel analytics event, then closes the bottom dialog with
 * dismissAllowingStateLoss, which does not throw after state is saved.
 */
package com.renranex.roar.ui.dialog

import android.view.View

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.utils.AnalyticsEvents

class LoveMatchCancelListener (val owner: LoveMatchBottomDlg) : View.OnClickListener {
    override fun onClick(v: View?) {
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.loveMatchCancel)
        owner.dismissAllowingStateLoss()
    }
}
