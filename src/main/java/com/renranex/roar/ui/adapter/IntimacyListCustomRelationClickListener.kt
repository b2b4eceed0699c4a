package com.renranex.roar.ui.adapter

import android.view.View
import com.renranex.roar.result.RelationUserItem

/**
 * 亲密度点击事件
 */
internal class IntimacyListCustomRelationClickListener(private val adapter: IntimacyListAdapter,private val relationUserItem: RelationUserItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Passes the user's id and a fixed 1 to the adapter's intimacy callback; nothing happens
        // if no callback is set.
        adapter.intimacyInterface?.checkIntimacyLevel(relationUserItem.user.id,1)
    }
}
