package com.renranex.roar.fragment

import android.view.View
import android.widget.CheckedTextView
import com.renranex.roar.R

class NewWalletDecibelsRechargeBtn4ClickListener(val fragment: NewWalletDecibelsFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        var v = view as CheckedTextView
        // Tapping the tab that is already checked changes nothing.
        if (v.isChecked) return
        fragment.setCheckView(v, true)

        // The tapped view is checked first, then rechargeBtn1 to rechargeBtn3 are each set
        // unchecked.
        v = fragment.requireView().findViewById(R.id.rechargeBtn1)
        fragment.setCheckView(v, false)
        v = fragment.requireView().findViewById(R.id.rechargeBtn2)
        fragment.setCheckView(v, false)
        v = fragment.requireView().findViewById(R.id.rechargeBtn3)
        fragment.setCheckView(v, false)
    }

}
