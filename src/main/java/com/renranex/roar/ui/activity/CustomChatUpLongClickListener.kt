/*
 * Handles long presses on custom chat-up list items. It first stops any voice playback, then asks
 * the activity to confirm deletion of the pressed item, unless that item is the ADD entry.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.ChatUpType
import com.renranex.roar.entity.CustomChatUpBean
import com.renranex.roar.utils.VoicePlayerManager

/**
 * 聊天自定义调调中的条目长按监听器
 */
class CustomChatUpLongClickListener(val activity: CustomChatUpActivity) : BaseQuickAdapter.OnItemLongClickListener {
    override fun onItemLongClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int): Boolean {
        VoicePlayerManager.getInstance().stop()
        // An item that is not a CustomChatUpBean becomes null through as? and is left alone.
        val bean = adapter!!.getItem(position) as? CustomChatUpBean
        if (bean != null && bean.type != ChatUpType.ADD.name) {
            activity.deleteCheck(bean)
        }
        // Returns true in every case, so the long press is reported as handled even when nothing
        // is deleted.
        return true
    }


}
