/*
 * Horizontal strip for one category of rooms. The layout is inflated once at construction. Each
 * updateData call hides the whole view for an empty list; otherwise it copies the rooms into
 * hotDatas, shows the category name, attaches a horizontal LinearLayoutManager and the adapter,
 * and wires item clicks to open the tapped room. The adapter and the click handler both read
 * hotDatas, so a click position always indexes the list being shown.
 */
package com.renranex.roar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.entity.RoomData
import com.renranex.roar.result.MainCategory
import com.renranex.roar.ui.adapter.CategoryViewAdapter1
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.main_category_style1.view.*

/**
 * 水平展示的ui
 */
class CategoryView1(
    mContext: Context,
    set: AttributeSet? = null
) : FrameLayout(mContext, set), MainCategoryRoomsListener {

    // Created on first use and reused by every later update, so the click listener is replaced on
    // the same instance each time.
    private val mAdater: CategoryViewAdapter1 by lazy { CategoryViewAdapter1() }
    private val ownerContext: Context
    internal val hotDatas: MutableList<RoomData>

    init {
        ownerContext = mContext
        View.inflate(context, R.layout.main_category_style1, this)
        hotDatas = ArrayList()
    }

    /**
     * 根据 [hotDatas] 更新ui数据和布局
     */
    override fun updateData(category: MainCategory, hotDatas: List<RoomData>) {
        if (hotDatas.isEmpty()) {
            visibility = View.GONE
            VdsAgent.onSetViewVisibility(this, View.GONE)
            return
        } else {
            visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(this, View.VISIBLE)
        }
        // Clearing before addAll replaces the previous category's rooms rather than appending to
        // them, and later changes to the caller's list do not shift the positions.
        this.hotDatas.clear()
        this.hotDatas.addAll(hotDatas)
        if (this.hotDatas.isEmpty()) {
            nameTv.visibility = View.GONE
            VdsAgent.onSetViewVisibility(nameTv, View.GONE)
        } else {
            nameTv.text = category.name
        }
        // 更新数据
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView?.adapter = mAdater
        // The listener is set again on each update so that it captures the latest category for the
        // id and the source tag.
        mAdater.setOnItemClickListener { _, _, position ->
                // 启动直播间
                val roomData = this@CategoryView1.hotDatas[position]
                // For example, a tap at position 2 opens the room hotDatas[2].id, and the tag is
                // "MainActivity1-" followed by the category name.
                val roomid = roomData.id.toString()
                StartRoomActivityUtils.startLiveRoomListActivity(
                    ownerContext,
                    roomid,
                    "",
                    category.id.toString() ?: "",
                    true,
                    true,
                    0,
                    null,
                    "MainActivity1-" + category.name
            )
        }
        // The adapter is handed the same hotDatas list, then told to redraw all rows.
        mAdater.setNewData(this.hotDatas)
        mAdater.notifyDataSetChanged()
    }
}
