/*
 * Handles clicks on the novice gift pack's recharge options. A click on an option that is already
 * checked does nothing; otherwise the dialog marks it checked and then passes false to
 * setCheckView for rechargeBtn1 to rechargeBtn3.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.CheckedTextView

import com.renranex.roar.R

class RechargeTypeClickListener(private val dialog: NoviceGiftPackageDialog): View.OnClickListener{

    override fun onClick(v: View?) {
        val checkedView = v as CheckedTextView
        if(!checkedView.isChecked){
            dialog.setCheckView(checkedView,true)
            dialog.setCheckView(dialog.findViewById<CheckedTextView>(R.id.rechargeBtn1),false)
            dialog.setCheckView(dialog.findViewById<CheckedTextView>(R.id.rechargeBtn2),false)
            dialog.setCheckView(dialog.findViewById<CheckedTextView>(R.id.rechargeBtn3),false)
        }
    }

}
