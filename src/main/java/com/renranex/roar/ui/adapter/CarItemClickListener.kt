/*
 * Forwards a click on a car row to the adapter's item click listener, skipping null items and
 * doing nothing when no listener is set.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.renranex.roar.entity.CarItem

internal class CarItemClickListener(private val adapter: CarListAdapter, private val item: CarItem?) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (item != null) {
            adapter.onItemClickListener?.onItemClick(item)
        }
    }
}
