package com.renranex.roar.ui.fragment.family

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.ui.activity.family.FamilyInviteFriendListActivity

/**
 * Bounty tasks are won by inviting friends into the family: their "去邀请" button opens the
 * friend invitation list.
 */
internal class BountyTaskChildClickListener(private val fragment: FamilyTasksFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, position: Int) {
        if (view.id != R.id.btnDraw) return
        val context = fragment.context ?: return
        context.startActivity(Intent(context, FamilyInviteFriendListActivity::class.java))
    }
}
