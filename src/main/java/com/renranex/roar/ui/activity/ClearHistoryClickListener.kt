/*
 * Empties the cached search history list, hands that data back to CacheManager and then hides the
 * search screen's history view.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.renranex.roar.storage.cache.CacheManager

// 清除历史的点击
internal class ClearHistoryClickListener(private val activity: SearchActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        val searchHistoryListData = CacheManager.getSearchHistoryListData()
        searchHistoryListData.getSearchHistoryList().clear()
        CacheManager.addSearchHistoryListData(searchHistoryListData)
        activity.hideHistoryView()
    }
}
