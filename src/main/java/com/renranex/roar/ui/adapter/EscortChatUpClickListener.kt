/*
 * Passes a tap on an escort list row's chat-up control to the adapter's onChatUpClick callback,
 * with that row's item and holder.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.EscortItem

class EscortChatUpClickListener(private val adapter: EscortListAdapter,private val holder:BaseViewHolder,private val item :EscortItem) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Taps are dropped while the adapter's isShowSvga is true or no callback is set.
        if(adapter.onChatUpClick!=null&& !adapter.isShowSvga){
            adapter.onChatUpClick?.invoke(item,holder)
        }
    }

}
