/*
 * Forwards a click to the enterRoomBtn inside the holder's item, as if that button itself were
 * tapped.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.draridex.hwpeiyuyin.R

class EnterRoomClickListener(private val holder: BaseViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.itemView.findViewById<View>(R.id.enterRoomBtn).performClick()
    }

}
