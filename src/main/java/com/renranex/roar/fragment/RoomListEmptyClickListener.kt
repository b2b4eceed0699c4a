/*
 * Handles a tap on the room list's empty state. When the network is available, it swaps the
 * adapter's empty view for the hot-room empty layout. It then always asks the view model to reload
 * the fragment's category.
 */
package com.renranex.roar.fragment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.utils.AppEnvironmentUtils

internal class RoomListEmptyClickListener(private val fragment: CategoryRoomListFragment) :
    View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        if (!AppEnvironmentUtils.isNetworkInvalid()) {
            // The layout is inflated against the RecyclerView's parent for its layout params but
            // is not attached, because the adapter owns the empty view.
            fragment.adapter?.emptyView = fragment.layoutInflater.inflate(R.layout.empty_hot_room_view, fragment.requireView().findViewById<RecyclerView>(R.id.roomListView).parent as ViewGroup, false)
        }

        fragment.viewModel.loadDatas(fragment.categoryType)
    }
}
