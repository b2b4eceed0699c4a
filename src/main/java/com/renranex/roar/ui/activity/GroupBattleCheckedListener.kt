/*
 * Copies the checked radio button's view id straight into the view model's checkTime field, after
 * reporting the change to analytics.
 */
package com.renranex.roar.ui.activity

import android.widget.RadioGroup
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class GroupBattleCheckedListener(private val activity: StartGroupBattleActivity) : RadioGroup.OnCheckedChangeListener {

    @Instrumented
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        VdsAgent.onCheckedChanged(this, group, checkedId)
        // The stored value is a view id, not a position.
        activity.viewModel.checkTime = checkedId
    }
}
