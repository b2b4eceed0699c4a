/*
 * Keeps the next-step button and the error tips in step with a Boolean error flag. True disables
 * the button and shows the tips, and false hides the tips and enables the button.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.widget.RoarNextStepView

class CompleteHeadPicObserver(val activity: CompleteHeadPicActivity) : Observer<Boolean> {
  override fun onChanged(t: Boolean) {
    if (t) {
      // `?.` skips the button without error if the current layout has no nextStep view.
      activity.findViewById<RoarNextStepView>(R.id.nextStep)?.setStateView(RoarNextStepView.DISABLE_STATE)
      activity.showErrTips(true)
    } else {
      activity.showErrTips(false)
      activity.findViewById<RoarNextStepView>(R.id.nextStep)?.setStateView(RoarNextStepView.ENABLE_STATE)
    }
  }
}
