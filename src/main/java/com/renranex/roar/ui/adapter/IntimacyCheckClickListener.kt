/*
 * On click, asks the adapter's intimacyInterface, if one is set, to check the intimacy level
 * nickname for the row's user id.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.renranex.roar.result.RelationUserItem

class IntimacyCheckClickListener(private val adapter: IntimacyListAdapter , private val item : RelationUserItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.intimacyInterface?.checkIntimacyLevelNickName(item.user.id)
    }

}
