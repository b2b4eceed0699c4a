/*
 * Handles a tap on a gift target in a RoomSelectTargetUserView. The tapped entry becomes
 * selectedUser and is marked selected, the others are cleared, the single-user panel is filled and
 * targetSelectListener is told. It then calls toogleAllMicAndSingleView(false) and refreshes
 * targetListAdapter so the marks redraw.
 */
package com.renranex.roar.widget

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.SimpleUserResult

internal class TargetUserItemClickListener(private val view: RoomSelectTargetUserView): BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, itemView: View?, position: Int) {
        if (position >= 0) {
            // A null entry leaves selectedUser null. That skips the fill and the callback, but the
            // view still toggles and the list still refreshes.
            view.selectedUser = view.giftTargets[position] as SimpleUserResult?
            view.selectedUser?.isSelected = true
            view.unselectOtherExceptThis()
            view.selectedUser?.let {
                view.fillSingleV(it)
            }
            val targetUser = view.selectedUser
            if (targetUser != null) {
                val giftMicControl = view.targetSelectListener
                if (giftMicControl != null) {
                    giftMicControl.onTargetSelect(targetUser)
                }
            }
            view.toogleAllMicAndSingleView(false)
            view.targetListAdapter.notifyDataSetChanged()
        }
    }
}
