/*
 * On any emitted value, including false or null, turns publishing on and shows the real-name risk
 * dialog with the "动态" label.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.ui.dialog.RealNameRiskDialogHelper

class PublishEnabledObserver(private val activity: PublishDynamicActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        activity.publishEnabled = true
        RealNameRiskDialogHelper.showDialog(activity,"动态")
    }
}
