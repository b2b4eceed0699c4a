/*
 * Shows or hides the new-user package panel from the novice recharge gift result, and passes a
 * still-valid result to the fragment for display.
 */
package com.renranex.roar.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R
import com.renranex.roar.result.NoviceRechargeGiftPackageResult

/**
 * 新手礼包信息观察者
 */
internal class NewUserPackageObserver(private val fragment: NewWalletDecibelsFragment) : Observer<NoviceRechargeGiftPackageResult?> {
    override fun onChanged(it: NoviceRechargeGiftPackageResult?) {
        // A null result leaves the panel as it is.
        if (it == null) return
        // The panel hides when either remain_count or remain_time is zero or less; for example,
        // count 3 with time 0 still hides it.
        if (it.remain_count <= 0 || it.remain_time <= 0) {
            val view = fragment.requireView().findViewById<View>(R.id.newUserPackage)
            view.visibility = View.GONE
            // Each visibility change is reported to VdsAgent right after it is set.
            VdsAgent.onSetViewVisibility(view, View.GONE)
        } else {
            val view = fragment.requireView().findViewById<View>(R.id.newUserPackage)
            view.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(view, View.VISIBLE)
            fragment.setResult(it)
        }
    }
}
