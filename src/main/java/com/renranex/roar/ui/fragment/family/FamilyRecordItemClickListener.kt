/*
 * Opens the user page for a tapped family join/leave record, passing the record's user_id and a
 * fixed source label. Rows that are not FamilyRecordBean are ignored, and any exception is
 * swallowed.
 */
package com.renranex.roar.ui.fragment.family

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.FamilyRecordBean
import com.renranex.roar.utils.UserHelper

internal class FamilyRecordItemClickListener(private val fragment: FamilyRecordFragment) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, v: View, position: Int) {
        try {
            val bean = adapter.getItem(position)

            if (bean is FamilyRecordBean) {
                UserHelper.enterUserPage(fragment.activity, bean.user_id, "家族成员加入退出记录")
            }
        } catch (e: Exception) {

        }
    }
}
