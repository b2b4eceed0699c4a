/*
 * Confirm handler for a bubble purchase dialog: on click it asks the fragment's view model to buy
 * the bubble for the fragment's room type, then closes the dialog.
 */
package com.renranex.roar.fragment

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog

class BubbleBuyConfirmListener(
    private val dialog: ConfirmDialog,
    private val fragment: BubbleDecorationFragment
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        fragment.viewModel.personalDressBuyType(fragment.roomType, fragment.bubbleId)
        dialog.dismiss()
    }
}
