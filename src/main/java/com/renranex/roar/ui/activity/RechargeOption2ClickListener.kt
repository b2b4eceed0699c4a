/*
 * Makes the clicked second recharge option the only checked one, unchecking buttons 1, 3 and 4.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.CheckedTextView
import com.renranex.roar.R

class RechargeOption2ClickListener(val activity: PayActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        (v as CheckedTextView).let {
            // Clicking a checked option again does nothing. A view that is not a CheckedTextView
            // makes the cast throw.
            if(!it.isChecked){
                activity.setCheckView(it, true)
                activity.setCheckView(activity.findViewById(R.id.rechargeBtn1), false)
                activity.setCheckView(activity.findViewById(R.id.rechargeBtn3), false)
                activity.setCheckView(activity.findViewById(R.id.rechargeBtn4), false)
            }
        }
    }
}
