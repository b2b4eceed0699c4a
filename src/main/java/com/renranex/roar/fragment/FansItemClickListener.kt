/*
 * Opens the profile page of the user in a tapped fan row, using the fans fragment's host activity
 * and an empty source label.
 */
package com.renranex.roar.fragment

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.utils.UserHelper

/**
 * 粉丝子条目点击监听器
 */
internal class FansItemClickListener(private val fragment: FansFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, index: Int) {
        if (index < 0) return
        try {
            // An index past the data end returns quietly; a null adapter or a non-Activity host
            // throws and is caught below.
            if (index >= adapter!!.data.size) return
            UserHelper.enterUserPage(fragment.activity as Activity, fragment.mAdater.data[index]?.id, "")
        } catch (e: Exception) {
        }
    }
}
