/*
 * Each emission toggles the activity's input layout, then shows the real-name risk dialog labelled
 * 动态. The emitted Boolean itself is never read.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.ui.dialog.RealNameRiskDialogHelper

class MyDynamicListToggleInputObserver(private val activity: MyDynamicListActivity) : Observer<Boolean> {
    override fun onChanged(isBuleMember: Boolean) {
        activity.toggleInputLayout()
        RealNameRiskDialogHelper.showDialog(activity, "动态")
    }
}
