/*
 * Shows or hides the intimacy section from a loaded list. A non-empty list goes to the adapter,
 * the section is shown and the count label gets the item count. A null or empty list hides the
 * section.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.renranex.roar.R
import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.result.RelationUserItem

class MyIntimacyListObserver(private val activity: MyIntimacyDescActivity) : Observer<BaseListResult<RelationUserItem>> {

    override fun onChanged(listResult: BaseListResult<RelationUserItem>) {
        if (listResult?.items != null && (listResult.items?.size ?: 0) > 0) {
            // If intimacyAdapter is null, the list is dropped and notifyDataSetChanged is skipped,
            // but the section still becomes visible.
            activity.intimacyAdapter?.also { adapter ->
                adapter.setIntimacyList(
                    listResult?.items?.toMutableList() ?: mutableListOf()
                )
            }?.notifyDataSetChanged()

            activity.findViewById<LinearLayout>(R.id.intimacyLayout)!!.visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.tvIntimacyCount)!!.text =
                "亲密关系·${listResult?.items?.size}"
        } else {
            activity.findViewById<LinearLayout>(R.id.intimacyLayout)!!.visibility = View.GONE
        }
    }

}
