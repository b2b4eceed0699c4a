/*
 * Reacts to the outcome of answering a summon. On success it wraps the stored summonData in a
 * SummonMsg, shows the one-key reply view with the view model's responseId and dismisses the room
 * IM dialog. On failure it sets state 1 on each row whose call_id equals mCallId.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.utils.OneKeyReplyManager

/**
 * 回应召唤结果返回观察者
 */
internal class SummonResponseObserver(private val fragment: RoomSummonListFragment) : Observer<Boolean> {
    override fun onChanged(isSuccess: Boolean) {
        when {
            isSuccess -> {
                val messageData = fragment.summonData
                // Without a host activity or a stored summon, nothing is shown.
                when {
                    fragment.activity == null -> return
                    messageData == null -> return
                }

                val summonMsg = Message.SummonMsg()
                summonMsg.setmData(messageData)
                OneKeyReplyManager.showOneKeyReplayTopViewForRoom(summonMsg, fragment.viewModel.responseId)
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_DISMISS_ROOMIM_DLG)
            }
            else -> {
                for ((i, value) in fragment.mAdater.data.withIndex()) {
                    if (value.call_id != fragment.viewModel.mCallId)
                        continue
                    if (fragment.mAdater.data.size <= i) continue
                    // Each matching row is redrawn on its own with notifyItemChanged.
                    fragment.mAdater.getItem(i)?.state = 1
                    fragment.mAdater.notifyItemChanged(i)
                }
            }
        }
    }
}
