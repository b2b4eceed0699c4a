/*
 * Turns a tap on a game-center list item into a request to open a hybrid window at that item's
 * URL, then closes the game-center dialog.
 */
package com.renranex.roar.ui.dialog

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.GameCenterConfigItem

import org.json.JSONObject

internal class HybridItemClickListener(private val dialog: GameCenterDialog) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val dataStr = JSONObject()
        // A row that is not a GameCenterConfigItem gives a null url, and JSONObject.put with null
        // removes the key, so the message then carries only height.
        dataStr.put("url", (adapter.data[position] as? GameCenterConfigItem)?.url)
        dataStr.put("height", 1)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_OPEN_HIBRID_WINDOW, dataStr.toString())
        dialog.dismiss()
    }
}
