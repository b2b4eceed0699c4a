/*
 * LiveData observer that renders a VipCardResult into VipCardActivity. The owned and expired lists
 * are handled separately, and each one decides whether its list or its empty-state views are
 * visible. A non-empty list is handed to the matching adapter, which is then refreshed. Views are
 * looked up by id on every change, and safe calls skip any that are missing.
 */
package com.renranex.roar.ui.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.entity.VipCardResult
import com.renranex.roar.result.RoomVipCard

internal class VipCardObserver<T>(private val activity: VipCardActivity) : Observer<VipCardResult> {
    override fun onChanged(vipCardResult: VipCardResult) {
        if (!vipCardResult.own.isNullOrEmpty()) {
            activity.findViewById<RecyclerView>(R.id.vipCardList)?.visibility = View.VISIBLE
            activity.findViewById<RelativeLayout>(R.id.emptyLayout)?.visibility = View.GONE
            // The count comes from the owned list size, so three cards show "当前拥有·3".
            activity.findViewById<TextView>(R.id.tvVipCardCount)?.text = "当前拥有·${vipCardResult.own?.size ?: 0}"
            // If own is not a mutable list at runtime, the adapter gets a new empty list instead.
            activity.vipCardAdapter?.setRoomVipCardList((vipCardResult.own as? MutableList<RoomVipCard>) ?: ArrayList())
            activity.vipCardAdapter?.notifyDataSetChanged()
        } else {
            activity.findViewById<RecyclerView>(R.id.vipCardList)?.visibility = View.GONE
            activity.findViewById<RelativeLayout>(R.id.emptyLayout)?.visibility = View.VISIBLE
            // In this branch the count always shows 0, because own is null or empty here.
            activity.findViewById<TextView>(R.id.tvVipCardCount)?.text = "当前拥有·${vipCardResult.own?.size ?: 0}"
        }
        // When there are no expired cards, the expired views are hidden and the expired adapter
        // keeps its previous data.
        if (!vipCardResult.expired.isNullOrEmpty()) {
            activity.findViewById<RecyclerView>(R.id.expiredList)?.visibility = View.VISIBLE
            activity.findViewById<LinearLayout>(R.id.expiredCountLayout)?.visibility =
                View.VISIBLE
            activity.findViewById<TextView>(R.id.expiredCount)?.text =
                "过去持有·${vipCardResult.expired?.size ?: 0}"
            activity.expiredCardAdapter?.setRoomVipCardList((vipCardResult.expired as? MutableList<RoomVipCard>) ?: ArrayList())
            activity.expiredCardAdapter?.notifyDataSetChanged()
        } else {
            activity.findViewById<RecyclerView>(R.id.expiredList)?.visibility = View.GONE
            activity.findViewById<LinearLayout>(R.id.expiredCountLayout)?.visibility = View.GONE
        }
    }
}
