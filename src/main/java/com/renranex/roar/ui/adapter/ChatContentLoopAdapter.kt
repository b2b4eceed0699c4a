/*
 * Feeds a RecyclerView a seemingly endless list of chat messages. It reports Integer.MAX_VALUE
 * items and maps each position back onto latestChatContent by modulo, so the same messages repeat
 * as the view scrolls. Each holder inflates mrqueue_item and fills its text and avatar from the
 * mapped entry.
 */
package com.renranex.roar.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renranex.roar.entity.ChatContentBean
import com.renranex.roar.utils.ImageLoader3
import com.renranex.roar.widget.RoundImageView
import com.draridex.hwpeiyuyin.R

/**
 * 聊天内容循环滚动适配器
 */

class ChatContentLoopAdapter(val context: Context, val latestChatContent: MutableList<ChatContentBean?>): RecyclerView.Adapter<ChatContentLoopAdapter.ChatContentViewHolder>() {

    override fun onBindViewHolder(viewHolder: ChatContentViewHolder, i: Int) {
        // With 3 messages, position 7 shows index 1. The list must not be empty, since modulo by
        // zero throws.
        var index = i % latestChatContent.size // 取模实现循环滚动
        viewHolder.update(index)
    }

    override fun getItemCount(): Int = Integer.MAX_VALUE

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ChatContentViewHolder {
        return ChatContentViewHolder(viewGroup)
    }

    inner class ChatContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.mrqueue_item, parent,false)) {
        fun update(position: Int) {
            val progress = latestChatContent[position]
            // Null entries are skipped and leave the views as they were.
            if(progress != null) {
                itemView.findViewById<TextView>(R.id.tvMessage).setText(progress.content)
                ImageLoader3.requestImage(itemView.findViewById<RoundImageView>(R.id.ivCover), progress.user.avatar,R.drawable.default_user_bg)
            }
        }
    }
}
