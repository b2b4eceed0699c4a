/*
 * Handles a tap on a tool item. It marks that item alone as selected and stores its id and
 * remaining-days title on the fragment. It then updates the use button by comparing the id with
 * the user's current bubble or home-float id, chosen by fragmentType.
 */
package com.renranex.roar.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.utils.UserHelper

class MyToolsItemClickListener(private val fragment: MyToolsFragment) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        // Negative positions, such as -1 for no position, are ignored.
        if (position >= 0) {
            for (item in fragment.toolItems) {
                item.isSlected = false
            }
            fragment.count = fragment.toolItems[position].id
            // The first item gets an empty title; other items show their expire_days.
            if (position == 0) {
                fragment.title = ""
            } else {
                fragment.title = "剩余${fragment.toolItems[position].expire_days}天"
            }
            fragment.toolItems[position].isSlected = true
            val user = UserHelper.getUserInfo()
            user?.let {
                val id = when (fragment.fragmentType) {
                    "ROOM_SPEECH_BUBBLE" -> it.bubbleId
                    "HOME_FLOAT" -> it.homeFloatId
                    else -> 0
                }
                // The button shows as in use only when the selected id equals the current one. An
                // unknown fragmentType compares against 0. If there is no user info, the button is
                // not updated.
                fragment.updateUseBtn(fragment.title, fragment.count == id)
            }
            fragment.mAdapter?.notifyDataSetChanged()
        }
    }
}
