/*
 * Click handler that passes the row user's id and 1 to the adapter's intimacy callback, and does
 * nothing when no callback is set.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.renranex.roar.result.RelationUserItem

internal class IntimacyClickListener(private val adapter: IntimacyListAdapter,private val item:RelationUserItem): View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.intimacyInterface?.checkIntimacyLevel(item.user.id,1)
    }

}
