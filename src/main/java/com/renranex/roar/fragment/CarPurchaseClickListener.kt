/*
 * Click handler that opens the car decoration fragment's purchase dialog.
 */
package com.renranex.roar.fragment

import android.view.View

class CarPurchaseClickListener (private val carDecorationFragment: CarDecorationFragment): View.OnClickListener {

    override fun onClick(v: View) {
        carDecorationFragment.showPurchaseDialog()
    }
}
