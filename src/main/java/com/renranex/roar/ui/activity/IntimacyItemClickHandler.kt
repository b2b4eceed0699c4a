/*
 * Passes the tapped intimacy item's position and left flag on to the activity's view model, with
 * the two arguments in reversed order.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.ui.fragment.qzone.MyQZoneAboutFragment

class IntimacyItemClickHandler(private val activity: MyIntimacyDescActivity) : MyQZoneAboutFragment.IntimacyItemClickListener {
    override fun onItemClick(left: Boolean, position: Int) {
        activity.viewModel.showIntimacyUser(position, left)
    }
}
