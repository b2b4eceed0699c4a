/*
 * On click, reads the cached PK search history, empties its list and stores it back through
 * CacheManager, then hides the dialog's history view.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.storage.cache.CacheManager

internal class ClearSearchHistoryClickListener(val dialogV: PkSearchDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        // Reports the click to the GrowingIO agent before any handling.
        VdsAgent.onClick(this, view)
        val cdata = CacheManager.getPKSearchHistoryListData()
        cdata.searchHistoryList.clear()
        CacheManager.addPKSearchHistoryListData(cdata)
        dialogV.hideHistoryView()
    }
}
