/*
 * Handles taps on a member row's kick-out button and opens the confirmation dialog only when the
 * current user owns the family being shown.
 */
package com.renranex.roar.ui.activity.family

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.FamilyMemberEntity
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

internal class KickOutItemChildClickListener(private val activity: FamilyMemberListActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View?,
        position: Int,
    ) {
        // Any exception while reading the item or user info is swallowed, so the tap then does
        // nothing.
        try {
            // Any child click other than the kick-out button is ignored.
            if(view?.id != R.id.btnKickOut) {
                return
            }
            // Stale positions return early, e.g. position 5 in a 5-item list never reaches
            // getItem.
            if(position < 0 || position >= adapter.itemCount) return
            val item = (adapter.getItem(position) as? FamilyMemberEntity) ?: return
            val userInfo = UserHelper.getUserInfo()
            val isCaptain =
                userInfo?.homeGroupInfo?.role == "OWNER"
            // Both checks must hold: the home group id must equal this screen's family id and the
            // role must be OWNER; a null user info always returns here.
            if (userInfo?.homeGroupInfo?.id != activity.viewModel.familyId || !isCaptain) {
                return
            }
            activity.showKickOutDialog(item.user_id)
        }catch(ign : Exception){}
    }
}
