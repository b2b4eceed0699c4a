/*
 * Handles taps on the child views of a family join-application row. It first stores the tapped row
 * and its adapter position on the fragment, then agrees, rejects or opens the applicant's user
 * page, depending on which child view was hit.
 */
package com.renranex.roar.ui.fragment.family

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.FamilyApplyItemBean
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

internal class ApplyItemChildClickListener(private val fragment: FamilyApplyListFragment) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, BaseViewHolder>?, view: View, position: Int) {
        // Any exception, such as one from a null adapter or a bad position, is caught, and the tap
        // is dropped.
        try {
            val item = adapter!!.getItem(position)
            if (item is FamilyApplyItemBean) {
                // The row is stored before the view id is checked, so a tap on any other child
                // view still replaces the stored row and position.
                fragment.pendingItem = item
                fragment.pendingItem?.position = position

                if (R.id.btnAgree == view.id) {
                    fragment.viewModel.agree(item.apply_log_id)
                } else if (R.id.btnDisagree == view.id) {
                    fragment.viewModel.rejectApplyJoin(item.apply_log_id)
                } else if (R.id.ivCover == view.id) {
                    UserHelper.enterUserPage(fragment.context, item.user_id, "家族加入申请", false)
                }
            }
        } catch (ignore: Exception) {}
    }
}
