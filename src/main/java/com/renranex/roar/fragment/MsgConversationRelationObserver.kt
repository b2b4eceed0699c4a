/*
 * Merges per-user IM extra info (relation, friend score, red envelope flag, official flag) into
 * the rows of the conversation list, then redraws the list once. The rows are changed in place
 * through fragment.mAdapter, so the fragment's adapter must already exist when this fires.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer

import com.renranex.roar.entity.UserIMExtraInfo
import com.renranex.roar.utils.UserHelper

import io.rong.imkit.model.UIConversation
import io.rong.imkit.widget.adapter.BaseAdapter

class MsgConversationRelationObserver(private val fragment: MsgConversationListFragment) : Observer<Map<String, UserIMExtraInfo>> {

    override fun onChanged(valueMap: Map<String, UserIMExtraInfo>) {
        val mAdapter: BaseAdapter<UIConversation> = fragment.mAdapter
        //设置会话列表的情侣/CP字段显示
        val temp = mAdapter.items
        temp.forEach {
            // Conversations without a sender id are skipped and keep whatever relation data they
            // had.
            if (it.conversationSenderId != null) {
                //先按发送者 ID 查找，找不到再按会话目标 ID 查找
                var extraInfo = valueMap.get(it.conversationSenderId)
                if (extraInfo == null) {
                    extraInfo = valueMap.get(it.conversationTargetId)
                }

                // Rows with no match under either id are left unchanged.
                extraInfo?.let { info ->
                    it.relationType = UserHelper.getRelationType(info.relation_type ?: "", info.one_day_cp, null)
                    it.friendScore = info.score
                    it.hasRedEnvelopes = info.chat_red
                    it.setOfficialUser(info.official_user)
                    // For official users, "官方" overrides the relation type just computed from
                    // relation_type.
                    if (info.official_user) {
                        it.relationType = "官方"
                    }
                }
            }
        }

        // One notifyDataSetChanged after the loop redraws every row, rather than one call per
        // changed row.
        fragment.mAdapter.notifyDataSetChanged()
    }
}
