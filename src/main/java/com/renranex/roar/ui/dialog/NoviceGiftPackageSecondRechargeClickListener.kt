/*
 * Makes the second recharge option part of a single-choice group of four CheckedTextViews in
 * NoviceGiftPackageDialog, with owner.setCheckView setting each option's state.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.CheckedTextView
import com.renranex.roar.R

/**
 * The second recharge option: checks it and unchecks options 1, 3 and 4.
 */
class NoviceGiftPackageSecondRechargeClickListener(private val owner: NoviceGiftPackageDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The cast throws if this listener is attached to anything but a CheckedTextView.
        val clickedView = v as CheckedTextView
        // Tapping an option that is already checked changes nothing, so it cannot be unchecked
        // this way.
        if (!clickedView.isChecked) {
            owner.setCheckView(clickedView, true)
            owner.setCheckView(owner.findViewById<CheckedTextView>(R.id.rechargeBtn1), false)
            owner.setCheckView(owner.findViewById<CheckedTextView>(R.id.rechargeBtn3), false)
            owner.setCheckView(owner.findViewById<CheckedTextView>(R.id.rechargeBtn4), false)
        }
    }
}
