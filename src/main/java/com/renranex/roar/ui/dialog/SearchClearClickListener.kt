/*
 * Click handler that empties the search box of the given PkSearchDialog and switches it back to
 * the history list.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.EditText

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

/**
 * 清空搜索关键词并显示搜索历史列表。
 *
 * @param searchView 触发清空时需要操作的 [PkSearchDialog]
 */
class SearchClearClickListener(private val searchView: PkSearchDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        // Reports the click to the GrowingIO agent before the box is cleared.
        VdsAgent.onClick(this, v)
        //搜索框
        searchView.findViewById<EditText>(R.id.editSearch)?.setText("")
        searchView.showHistoryListView()
    }
}
