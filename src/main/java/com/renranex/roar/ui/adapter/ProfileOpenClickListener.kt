/*
 * On click, opens MyQZoneActivity for the dynamic item's user, passing userId under the user_id
 * extra and starting it from the adapter's context.
 */
package com.renranex.roar.ui.adapter

import android.content.Intent
import android.view.View
import com.renranex.roar.result.DynamicInteractListResult
import com.renranex.roar.ui.activity.MyQZoneActivity

class ProfileOpenClickListener(val adapter : DynamicListListAdapter,val item: DynamicInteractListResult.DynamicInfoItem) :View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.mContext.startActivity((Intent(adapter.mContext, MyQZoneActivity::class.java).apply {
            putExtra("user_id", item.userId)
        }))
    }

}
