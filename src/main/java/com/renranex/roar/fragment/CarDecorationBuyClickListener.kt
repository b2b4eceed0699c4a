/*
 * Confirms a pending decoration purchase: a click asks the fragment's view model to buy the item
 * at the fragment's category and pendingIndex, then closes the confirm dialog.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog

internal class CarDecorationBuyClickListener(
    private val dialog: ConfirmDialog,
    private val fragment: CarDecorationFragment
    ) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
            VdsAgent.onClick(this,v)
            fragment.viewModel.personalDressBuyType(fragment.category, fragment.pendingIndex)
            dialog.dismiss()
    }
}
