/*
 * Long-pressing an entry in the common-words dialog's list stops voice playback. If the entry is a
 * custom opening line, it goes to the dialog's delete check.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.CustomChatUpBean
import com.renranex.roar.utils.VoicePlayerManager

internal class ChatUpLongClickListener(private val dialog: CommonWordsDialog) : BaseQuickAdapter.OnItemLongClickListener {

    override fun onItemLongClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int): Boolean {
        // 长按聊天开场白的列表项时先停止语音播放
        VoicePlayerManager.getInstance().stop()
        val  item: Any? = adapter.getItem(position)
        if (item is CustomChatUpBean) {
            dialog.deleteCheck(item)
        }
        // Returning true consumes the long press, even when the item was null or of another type.
        return true
    }
}
