/*
 * Reacts to a click on the empty room list by reloading that list. If the network is not invalid,
 * it also swaps the adapter's empty view for a freshly inflated empty-room view. The load request
 * through the fragment's view model is sent whether or not the network check passes.
 */
package com.renranex.roar.fragment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renranex.roar.R as RoarR
import com.renranex.roar.utils.AppEnvironmentUtils
import com.draridex.hwpeiyuyin.R

class EmptyRoomClickListener(private val fragment: RoomBlackListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!AppEnvironmentUtils.isNetworkInvalid()) {
            fragment.adapter?.apply {
                val layoutInflater = fragment.layoutInflater
                // The view is inflated against the list's parent with attachToRoot false. It gets
                // that parent's layout params but is not added to the hierarchy, so the adapter
                // can own it.
                val emptyHotRoomView = layoutInflater.inflate(R.layout.empty_hot_room_view, fragment.requireView().findViewById<RecyclerView>(RoarR.id.roomListView).parent as ViewGroup, false)
                setEmptyView(emptyHotRoomView)
            }
        }
        fragment.viewModel.loadData(fragment.catetoryType)
    }
}
