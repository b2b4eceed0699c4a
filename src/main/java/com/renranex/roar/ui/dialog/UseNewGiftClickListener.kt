package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.AnalyticsEvents

/**
 * "Use" on the new account gift: claims the novice gift (true); NewAccountGiftObserver then plays
 * the animation and opens the one-key call screen.
 */
internal class UseNewGiftClickListener(private val dialog: NewAccountGiftDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.viewModule?.getNoviceGift(true)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.E_UseNewGifts)
    }
}
