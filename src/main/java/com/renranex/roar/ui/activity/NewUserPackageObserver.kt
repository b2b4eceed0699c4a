/*
 * Shows the newUserPackage view and hands the result to PayActivity only while the novice package
 * has stock and time left. Otherwise it hides the view. Every visibility change is also reported
 * to VdsAgent.
 */
package com.renranex.roar.ui.activity

import android.view.View
import androidx.lifecycle.Observer
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R
import com.renranex.roar.result.NoviceRechargeGiftPackageResult

class NewUserPackageObserver(private val activity: PayActivity) : Observer<NoviceRechargeGiftPackageResult?> {
    override fun onChanged(it: NoviceRechargeGiftPackageResult?) {
        val packageIv = activity.findViewById<View>(R.id.newUserPackage)
        // Both fields must be above zero: remain_count 2 with remain_time 0 hides the entry.
        if (it!!.remain_count > 0 && it.remain_time > 0) {
            packageIv.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(packageIv, View.VISIBLE)
            activity.setResult(it)
        } else {
            packageIv.visibility = View.GONE
            VdsAgent.onSetViewVisibility(packageIv, View.GONE)
        }
    }
}
