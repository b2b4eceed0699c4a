/*
 * Routes a click on RoarNextStepView to its listener: onInvalidValue while the view is in
 * INVALID_STATE, otherwise onNextStep with the nextBtn text view; with no listener the click is
 * ignored.
 */
package com.renranex.roar.widget

import android.view.View
import android.widget.TextView

import com.renranex.roar.R

class NextStepClickListener(private val view: RoarNextStepView) : View.OnClickListener {

    override fun onClick(v: View?) {
        if(view.listener != null) {
            if(view.viewState == RoarNextStepView.INVALID_STATE) {
                view.listener?.onInvalidValue()
            } else {
                view.listener?.onNextStep(view.findViewById<TextView>(R.id.nextBtn))
            }
        }
    }
}
