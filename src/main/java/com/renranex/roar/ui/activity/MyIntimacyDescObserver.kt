/*
 * Switches the intimacy screen between its list and its empty state from a BaseListResult. A
 * non-empty items list hides emptyLayout and shows the RecyclerView. It also copies the items into
 * a fresh ArrayList for intimacyAdapter and sets the count label to the list size. A null or empty
 * list shows emptyLayout, hides the RecyclerView and writes a count of 0. Each visibility change
 * is also reported to VdsAgent.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R
import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.result.RelationUserItem

internal class MyIntimacyDescObserver(private val activity: MyIntimacyDescActivity ) : Observer<BaseListResult<RelationUserItem>> {

    override fun onChanged(it: BaseListResult<RelationUserItem>?) {
        // Both a null items list and a size of 0 take the else branch. The result itself is
        // asserted non-null with !!.
        if (it!!.items != null && (it.items?.size ?: 0) > 0) {
            val emptyLayout = activity.findViewById<RelativeLayout>(R.id.emptyLayout)
            emptyLayout?.let { layout ->
                layout.visibility = View.GONE
                VdsAgent.onSetViewVisibility(layout, View.GONE)
            }
            activity.findViewById<RecyclerView>(R.id.intimacyList)?.let { list ->
                list.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(list, View.VISIBLE)
            }
            // The adapter gets a separate copy, so later changes to the result's items do not
            // reach it.
            val list = ArrayList<RelationUserItem>()
            list.addAll(it.items ?: emptyList())
            activity.intimacyAdapter?.setIntimacyList(list)
            activity.intimacyAdapter?.notifyDataSetChanged()
            // The count comes from the copied list, so three items give a label ending in ·3.
            activity.findViewById<TextView>(R.id.tvIntimacyCount).text = "亲密关系·" + list.size
        } else {
            activity.findViewById<TextView>(R.id.tvIntimacyCount).text = "亲密关系·0"
            val emptyLayout = activity.findViewById<RelativeLayout>(R.id.emptyLayout)
            emptyLayout?.let { layout ->
                layout.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(layout, View.VISIBLE)
            }
            activity.findViewById<RecyclerView>(R.id.intimacyList)?.let { list ->
                list.visibility = View.GONE
                VdsAgent.onSetViewVisibility(list, View.GONE)
            }
        }
    }
}
