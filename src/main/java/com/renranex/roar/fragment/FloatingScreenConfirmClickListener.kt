/*
 * On click, asks the view model to apply the floating screen whose id the fragment holds in
 * floatId.
 */
package com.renranex.roar.fragment

import android.view.View

internal class FloatingScreenConfirmClickListener(private val fragment: FloatingScreenDecorationFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.changeFloatingScreen((fragment.floatId))
    }

}
