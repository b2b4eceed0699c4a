/*
 * Confirm handler for buying a floating screen decoration: it passes the fragment's floatType and
 * floatId to the view model's buy call, then closes the dialog.
 */
package com.renranex.roar.fragment

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

class FloatingBuyClickListener(private val dialog: ConfirmDialog, private val floatingFragment: FloatingScreenDecorationFragment): View.OnClickListener {


    override fun onClick(v: View) {
        floatingFragment.viewModel.personalDressBuyType(floatingFragment.floatType, floatingFragment.floatId)
        dialog.dismiss()
    }
}
