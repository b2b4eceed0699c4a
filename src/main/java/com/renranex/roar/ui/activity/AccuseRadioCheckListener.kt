/*
 * Turns the selected radio button on the accuse screen into the reason text stored in the
 * activity's view model. The listener holds only the activity reference. On each change it looks
 * up the eight buttons by resource id and compares their ids with checkedId in order. It then
 * passes the matching button's label to setAccuseReason.
 */
package com.renranex.roar.ui.activity

import android.widget.RadioButton
import android.widget.RadioGroup
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

class AccuseRadioCheckListener(val activity: AccuseActivity) : RadioGroup.OnCheckedChangeListener {
    /**
     * Called when the checked radio button has changed. When the
     * selection is cleared, checkedId is [View.NO_ID].
     *
     * @param group The group in which the checked radio button has changed.
     * @param checkedId The unique identifier of the newly checked radio button.
     */
    @Instrumented
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // VdsAgent is notified before any branching, so it sees every change, including a cleared
        // selection.
        VdsAgent.onCheckedChanged(this, group, checkedId)
        // The first matching branch wins. A checkedId that matches none of the eight, such as
        // NO_ID after the group is cleared, leaves the stored reason as it was.
        when (checkedId) {
            // The button's displayed text is stored, not its id, so changing a label in the layout
            // changes the reason that is saved.
            activity.findViewById<RadioButton>(R.id.radio1).id -> activity.viewModel.setAccuseReason(activity.findViewById<RadioButton>(R.id.radio1).text.toString())
            activity.findViewById<RadioButton>(R.id.radio2).id -> activity.viewModel.setAccuseReason(activity.findViewById<RadioButton>(R.id.radio2).text.toString())
            activity.findViewById<RadioButton>(R.id.radio3).id -> activity.viewModel.setAccuseReason(activity.findViewById<RadioButton>(R.id.radio3).text.toString())
            activity.findViewById<RadioButton>(R.id.radio4).id -> activity.viewModel.setAccuseReason(activity.findViewById<RadioButton>(R.id.radio4).text.toString())
            activity.findViewById<RadioButton>(R.id.radio5).id -> activity.viewModel.setAccuseReason(activity.findViewById<RadioButton>(R.id.radio5).text.toString())
            activity.findViewById<RadioButton>(R.id.radio6).id -> activity.viewModel.setAccuseReason(activity.findViewById<RadioButton>(R.id.radio6).text.toString())
            activity.findViewById<RadioButton>(R.id.radio7).id -> activity.viewModel.setAccuseReason(activity.findViewById<RadioButton>(R.id.radio7).text.toString())
            activity.findViewById<RadioButton>(R.id.radio8).id -> activity.viewModel.setAccuseReason(activity.findViewById<RadioButton>(R.id.radio8).text.toString())
        }
    }
}
