/*
 * Opens the fragment's purchase dialog on click, whichever view was tapped.
 */
package com.renranex.roar.fragment

import android.view.View

internal class FloatingPurchaseClickListener(private val fragment: FloatingScreenDecorationFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.showPurchaseDialog()
    }

}
