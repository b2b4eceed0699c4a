/*
 * When the flag is true, drops the card at the adapter's recorded removal position, then hides the
 * VIP card section if no cards remain or redraws the list otherwise.
 */
package com.renranex.roar.ui.fragment.qzone

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R

/**
 * 删除潮牌，刷新数据
 */
internal class VipCardRemoveObserver(private val fragment: MyQZoneAboutFragment) : Observer<Boolean> {
    override fun onChanged(remove: Boolean) {
        if (remove && fragment.vipCardAdapter != null) {
            fragment.vipCardAdapter?.let { vipCardAd ->
                vipCardAd.removeVipCardPosition?.let {
                    vipCardAd.list?.removeAt(it)
                }
            }

            fragment.vipCardAdapter?.let {
                // Removing the only card hides the section and returns early, so no redraw
                // happens.
                if (it.list?.size == 0) {
                    val vipCardLayout: LinearLayout = fragment.requireView().findViewById(R.id.vipCardLayout)
                    vipCardLayout.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(vipCardLayout, View.GONE)
                    return
                }
            }
            // This line is reached only while cards remain.
            fragment.vipCardAdapter?.notifyDataSetChanged()
        }
    }
}
