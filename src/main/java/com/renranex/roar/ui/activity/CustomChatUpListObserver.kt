/*
 * Rebuilds the activity's chat-up list from each statement result and hands it to the adapter.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.entity.ChatUpType
import com.renranex.roar.entity.CustomChatUpBean
import com.renranex.roar.entity.EscortStatementResult

class CustomChatUpListObserver(private val activity: CustomChatUpActivity) : Observer<EscortStatementResult?> {
    override fun onChanged(result: EscortStatementResult?) {
        // A null result leaves the current list untouched.
        if(result != null) {
            activity.mDataList.clear()
            activity.mDataList.addAll(result.items?:ArrayList())
            // Fewer than three items appends an ADD-type placeholder, and null items count as 0.
            // For example, 2 items give 3 rows.
            if((result.items?.size ?: 0) < 3){
                activity.mDataList.add(CustomChatUpBean(type = ChatUpType.ADD.name))
            }
            activity.mAdapter?.setNewData(activity.mDataList)
        }
    }
}
