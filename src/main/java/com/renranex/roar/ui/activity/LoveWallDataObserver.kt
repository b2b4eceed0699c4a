/*
 * Copies each new love wall list into LoveWallActivity's own list and hands that list to its
 * adapter; a null list leaves the display unchanged.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.entity.LoveWallData

class LoveWallDataObserver(private val activity:LoveWallActivity):Observer<List<LoveWallData>> {
    override fun onChanged(t: List<LoveWallData>?) {
        t?.let {
            activity.loveWallList.clear()
            activity.loveWallList.addAll(it)
            activity.mAdater.setNewData(activity.loveWallList)
            activity.mAdater.notifyDataSetChanged()
        }
    }
}
