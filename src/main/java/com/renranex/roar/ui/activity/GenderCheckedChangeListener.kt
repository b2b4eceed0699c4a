/*
 * Drives the male choice on the gender setup screen. Becoming checked unchecks the female option,
 * grays the female label and highlights the male label, then stores selectedSex as 1. It then
 * enables makeFriend with the red background, hides the error tip, tracks a_SetupGenderPage_Gender
 * and finally calls updateStepLayout.
 */
package com.renranex.roar.ui.activity

import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.utils.AnalyticsEvents

internal class GenderCheckedChangeListener(private val activity: CompleteSexActivity) :
    CompoundButton.OnCheckedChangeListener {

    @Instrumented
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked)
        // Unchecked events do nothing here; only a check event clears the female option, so the
        // two buttons never stay checked together through this path.
        if (isChecked) {
            // The !! throws if femaleAvatar is absent from the layout.
            activity.findViewById<RadioButton>(R.id.femaleAvatar)!!.isChecked = false
            activity.findViewById<TextView>(R.id.femaleSelect)
                .setTextColor(activity.resources.getColor(com.draridex.hwpeiyuyin.R.color.color_A8A8A8))
            activity.findViewById<TextView>(R.id.maleSelect)
                .setTextColor(activity.resources.getColor(com.draridex.hwpeiyuyin.R.color.color_7ED0FF))
            // This listener stores 1 for the male choice; it sets the value before the button is
            // enabled and updateStepLayout runs.
            activity.selectedSex = 1
            activity.findViewById<TextView>(R.id.makeFriend).setEnabled(true)
            activity.findViewById<TextView>(R.id.makeFriend)
                .setBackgroundResource(com.draridex.hwpeiyuyin.R.drawable.selector_btn_red_v2)
            activity.showErrTips(false)
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.a_SetupGenderPage_Gender)
            activity.updateStepLayout()
        }
    }
}
