/*
 * Handles the female option being checked on the sex-completion screen. It unchecks the male
 * option, recolors both labels, records sex 2, enables the makeFriend button, hides the error tip,
 * logs an analytics event and refreshes the step layout, in that order.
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
import com.draridex.hwpeiyuyin.R as AppR

internal class GenderCheckedListener(private val activity: CompleteSexActivity) : CompoundButton.OnCheckedChangeListener {
    @Instrumented
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked)
        // Unchecked events are ignored, so only the option becoming checked changes state.
        if (isChecked) {
            // Clearing the male button here keeps the two options mutually exclusive.
            activity.findViewById<RadioButton>(R.id.maleAvatar).isChecked = false
            activity.findViewById<TextView>(R.id.femaleSelect)
                    .setTextColor(activity.resources.getColor(AppR.color.color_FE79B8))
            activity.findViewById<TextView>(R.id.maleSelect)
                    .setTextColor(activity.resources.getColor(AppR.color.color_A8A8A8))
            activity.selectedSex = 2
            // Picking a sex enables the makeFriend button and gives it the red background.
            activity.findViewById<TextView>(R.id.makeFriend).isEnabled = true

            activity.findViewById<TextView>(R.id.makeFriend).setBackgroundResource(AppR.drawable.selector_btn_red_v2)

            activity.showErrTips(false)
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.a_SetupGenderPage_Gender)
            activity.updateStepLayout()
        }
    }

}
