/*
 * Sizes the wallet help popup and shows it next to the clicked view. Before showing, it fills the
 * popup with the view model's multileResult when one is present.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.ScreenUtil

/**
 * 我的钱包页面中帮助按钮的点击监听器。
 */
class WalletHelpPopClickListener(mActivity: MyWalletActivity) : View.OnClickListener {

    private val activity = mActivity

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val helpPop = activity.helpPop
        // The size is set to 280 by 104 dp, converted to pixels, on every click before the popup
        // is shown.
        helpPop.width = ScreenUtil.dp2px(280)
        helpPop.height = ScreenUtil.dp2px(104)
        // A null result skips setMultipleResult, and the popup is still shown.
        activity.viewModel.multileResult?.let { helpPop.setMultipleResult(it) }
        helpPop.showOnAnchor(v, 1, 4, false)
    }
}
