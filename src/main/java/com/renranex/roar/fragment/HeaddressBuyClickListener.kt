/*
 * Confirms a headdress purchase: asks the fragment's view model to buy the current frameType and
 * selectedFrameId, then closes the confirm dialog.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog

/**
 * 头饰购买点击监听器
 * 确定购买头饰
 */
internal class HeaddressBuyClickListener(
    private val dialog: ConfirmDialog,
    private val headdressFragment: HeaddressDecorationFragment
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Both values are read at click time, so they are the selection at the moment the dialog
        // is confirmed.
        headdressFragment.viewModel.personalDressBuyType(headdressFragment.frameType, headdressFragment.selectedFrameId)
        dialog.dismiss()
    }
}
