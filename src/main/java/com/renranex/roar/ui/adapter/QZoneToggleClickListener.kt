/*
 * Reports a toggle tap to the adapter's onItemClickListener together with the user's id. It passes
 * true when the view's String tag equals the open string resource and false for any other String
 * tag.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.renranex.roar.entity.SimpleUser
import com.draridex.hwpeiyuyin.R

class QZoneToggleClickListener(private val adapter: IntimacyListAdapter, private val user: SimpleUser) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Nothing happens for a null view, a missing or non-String tag, or an unset listener.
        if(v!=null) {
            if(v.tag != null && v.tag is String) {
                val type = v.tag as String
                if(adapter.onItemClickListener!=null){
                    if(type == v.context.getString(R.string.open)) {
                        adapter.onItemClickListener?.onItemClick(true, user.id)
                    }else{
                        adapter.onItemClickListener?.onItemClick(false, user.id)
                    }
                }
            }
        }
    }

}
