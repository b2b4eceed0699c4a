/*
 * Retry handler for the favourites fragment's empty view: it swaps in a fresh empty view when the
 * network is usable, and always asks the view model to reload.
 */
package com.renranex.roar.fragment

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R.id
import com.renranex.roar.utils.AppEnvironmentUtils
import com.draridex.hwpeiyuyin.R

/**
 * FavFragment 重新加载数据的点击监听器
 */
class FavEmptyViewClickListener(private val fragment: FavFragment) : View.OnClickListener {

    @Instrumented
    override fun onClick(it: View?) {
        VdsAgent.onClick(this, it)
        if (!AppEnvironmentUtils.isNetworkInvalid()) {
            // The inflated layout takes its layout params from the RecyclerView's parent but is
            // not attached to it; nothing is set when mAdater is null.
            fragment.mAdater?.setEmptyView(
                fragment.layoutInflater.inflate(
                    R.layout.empty_hot_room_view,
                    fragment.requireView().findViewById<RecyclerView>(id.followRoomList).parent as ViewGroup, false
                )
            )
        }
        fragment.viewModel.loadDatas()
    }

}
