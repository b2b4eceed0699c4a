package com.renranex.roar.ui.fragment.qzone

import com.renranex.roar.entity.CarItem
import com.renranex.roar.ui.adapter.CarListAdapter
import com.renranex.roar.ui.dialog.CarDetailDialog

/**
 * 车辆点击事件
 */
class CarItemClickListener(private val fragment: MyQZoneAboutFragment) : CarListAdapter.ItemClickListener {
    override fun onItemClick(item: CarItem?) {
        // Once the fragment is detached its context is null, so no dialog is built or shown; a
        // null item shows nothing either.
        if (item == null) return
        val carDetailDialog = fragment.context?.let { CarDetailDialog(it) }
        carDetailDialog?.setData(item)
        carDetailDialog?.show()
    }
}
