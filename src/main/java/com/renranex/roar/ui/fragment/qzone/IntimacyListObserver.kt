/*
 * Fills and shows the intimacy section with its users and their count when the page result has
 * relation users, and otherwise hides the whole section.
 */
package com.renranex.roar.ui.fragment.qzone

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R
import com.renranex.roar.result.UserPageResult

/**
 * 设置亲密关系列表
 */
internal class IntimacyListObserver(private val fragment: MyQZoneAboutFragment) : Observer<UserPageResult> {
    override fun onChanged(result: UserPageResult) {
        // A null or empty list goes to the hiding branch.
        if (result.relationUsers != null && result.relationUsers?.size!! > 0) {
            fragment.intimacyAdapter?.setIntimacyList(result.relationUsers!!)
            // The whole list is redrawn after it is replaced.
            fragment.intimacyAdapter?.notifyDataSetChanged()
            val intimacyLayout: LinearLayout = fragment.requireView().findViewById(R.id.intimacyLayout)
            intimacyLayout.visibility = View.VISIBLE
            // VdsAgent is told of each visibility change so that tracking matches the view.
            VdsAgent.onSetViewVisibility(intimacyLayout, View.VISIBLE)
            val tvIntimacyCount: TextView = fragment.requireView().findViewById(R.id.tvIntimacyCount)
            // The label is the prefix and the count; e.g. 3 users give "亲密关系·3".
            tvIntimacyCount.text = "亲密关系·" + result.relationUsers?.size
        } else {
            // requireView throws if the fragment has no view.
            val intimacyLayout: LinearLayout = fragment.requireView().findViewById(R.id.intimacyLayout)
            intimacyLayout.visibility = View.GONE
            VdsAgent.onSetViewVisibility(intimacyLayout, View.GONE)
        }
    }
}
