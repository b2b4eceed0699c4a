/*
 * Fills the play-method dialog once the hat and effect data arrive. It builds a two-column grid of
 * hat levels, a vertical list of effect content and the MVP rule text.
 */
package com.renranex.roar.ui.dialog

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renranex.roar.entity.HandHatAndEffectResult
import unnamed.RoarCallback

class HatEffectCallback(val host:PlayMethodDialog) :RoarCallback<HandHatAndEffectResult>(){
    override fun onSuccess(result: HandHatAndEffectResult) {
        super.onSuccess(result)

        //头饰等级
        val gridLayoutManager = object : GridLayoutManager(host.mContext, 2, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean = false
        }
        val adapter:PlayMethodDialog.HatLevelAdapter? = PlayMethodDialog.HatLevelAdapter(host.mContext)
        host.findViewById<RecyclerView>(com.renranex.roar.R.id.rvHatLevel)?.adapter = adapter
        host.findViewById<RecyclerView>(com.renranex.roar.R.id.rvHatLevel)?.layoutManager = gridLayoutManager
        // A null hats list becomes empty, so the adapter always gets a list.
        adapter?.setData(result.hats ?: emptyList())

        //头饰内容
        val linearLayoutManager = object : LinearLayoutManager(host.mContext) {
            override fun canScrollVertically(): Boolean = false
        }
        val contentAdapter:PlayMethodDialog.HatEffectAdapter? = PlayMethodDialog.HatEffectAdapter(host.mContext)
        host.findViewById<RecyclerView>(com.renranex.roar.R.id.rvContext)?.adapter = contentAdapter
        host.findViewById<RecyclerView>(com.renranex.roar.R.id.rvContext)?.layoutManager = linearLayoutManager
        // Effects follow the same rule: null becomes an empty list.
        contentAdapter?.setData(result.effects ?: emptyList())

        // Sets the MVP rule text from the result. For example, an mvp of 500 shows that in each
        // round, the highest gift sender at or above 500 decibels takes the MVP seat.
        host.findViewById<TextView>(com.renranex.roar.R.id.mvpTvDesc).text = "每轮游戏送礼分贝≥${result.mvp}的全场最高者占领MVP宝座"
    }
}
