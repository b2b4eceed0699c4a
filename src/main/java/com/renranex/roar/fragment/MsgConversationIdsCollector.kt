/*
 * Collects the ids of the other parties from the loaded conversation list as a comma-separated
 * string and asks the follow view model for their extra user info.
 */
package com.renranex.roar.fragment

import android.text.TextUtils
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.UserHelper
import io.rong.imkit.fragment.ConversationListFragment
import io.rong.imlib.model.Conversation

class MsgConversationIdsCollector(private val conversationFragment:MsgConversationListFragment):ConversationListFragment.OnConversationListGet{
    override fun onDataGet(conversationList: MutableList<Conversation>?) {
        var stringBuilder: StringBuilder = StringBuilder()
        for (conversation in conversationList!!) {
            // The sender id is used if it is non-empty, not the current user and not 10000.
            // Otherwise the target id is tried under the same rules, so each conversation adds at
            // most one id. Duplicates across conversations are kept.
            if (conversation.senderUserId != null
                && !TextUtils.isEmpty(conversation.senderUserId)
                && UserHelper.getUserId().toString() != conversation.senderUserId
                && "10000" != conversation.senderUserId
            ) {
                stringBuilder.append(conversation.senderUserId).append(",")
                continue
            }
            if (conversation.targetId != null
                && !TextUtils.isEmpty(conversation.targetId)
                && UserHelper.getUserId().toString() != conversation.targetId
                && "10000" != conversation.targetId
            ) {
                stringBuilder.append(conversation.targetId).append(",")
            }
        }
        var ids = stringBuilder.toString()
        if (ids.isNotEmpty()) {
            // Removes the trailing comma, so a builder holding 12,34, becomes 12,34.
            ids = ids.substring(0, ids.lastIndex)
            LogUtils.e(
                "MsgConversationListFragment",
                "ids = $ids"
            )
            if (ids.isNotEmpty()) {
                conversationFragment.followVM?.requestIMExtraUserInfoByIDS(ids)
            }
        }
    }
}
