/*
 * Handles child-view taps in the room blacklist list: a tap on the cancel button takes that row's
 * BlackItem and asks the fragment's view model to cancel the forbid for its id.
 */
package com.renranex.roar.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.RoomBlackListResult
import com.draridex.hwpeiyuyin.R

internal class BlackListCancelClickListener(val fragment: RoomBlackListFragment) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        // A failed cast or index is swallowed silently, so the tap then does nothing.
        try {
            when (view?.getId()) {
                R.id.cancelBlackBtn -> {
                    var item = adapter.data[position] as RoomBlackListResult.BlackItem
                    fragment.viewModel.cancelForbid(item.id)
                }
            }
        } catch (ex: Exception) {

        }
    }
}
