/*
 * When the tapped recharge button is not yet checked, checks it and unchecks buttons 2, 3 and 4
 * through the fragment's setCheckView.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.CheckedTextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

internal class RechargeTabClickListener(val fragment: NewWalletDecibelsFragment) :
    View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The view must be a CheckedTextView, or this cast throws.
        val curBtn = v as CheckedTextView
        // Tapping a button that is already checked changes nothing.
        if (!curBtn.isChecked) {
            fragment.setCheckView(curBtn, true)
            val snd = fragment.requireView().findViewById<CheckedTextView>(R.id.rechargeBtn2)
            fragment.setCheckView(snd, false)
            val last = fragment.requireView().findViewById<CheckedTextView>(R.id.rechargeBtn3)
            fragment.setCheckView(last, false)
            val last1 = fragment.requireView().findViewById<CheckedTextView>(R.id.rechargeBtn4)
            fragment.setCheckView(last1, false)
        }
    }

}
