/*
 * Shows one category's rooms as a titled list. updateData hides the whole view when it gets no
 * rooms. Otherwise it copies the rooms into roomList, sets the title from the category and
 * attaches the linear layout manager and adapter to recyclerView. It then hands the list to the
 * adapter, with a click listener bound to this view and the category.
 */
package com.renranex.roar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.renranex.roar.entity.RoomData
import com.renranex.roar.result.MainCategory
import com.renranex.roar.ui.adapter.CategoryViewAdapter3
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.main_category_style3.view.*

class CategoryView3 constructor(mContext: Context, set: AttributeSet? = null) : FrameLayout(mContext, set), MainCategoryRoomsListener {
    private lateinit var ctx: Context
    private val layoutManager by lazy { LinearLayoutManager(context) }
    // Created lazily, so repeated updateData calls reuse one adapter instance.
    private val mAdater: CategoryViewAdapter3 by lazy { CategoryViewAdapter3() }
    val roomList = ArrayList<RoomData>()
    init {
        ctx = mContext
        View.inflate(context, R.layout.main_category_style3, this)
    }

    override fun updateData(category: MainCategory, hotDatas: List<RoomData>) {
        if(hotDatas.isEmpty()){
            visibility =View.GONE
            return
        }
        visibility =View.VISIBLE
        // roomList is cleared before it is refilled, so each call replaces the shown rooms instead
        // of appending to them.
        roomList.clear()
        roomList.addAll(hotDatas)
        if(roomList.isEmpty()){ nameTv.visibility= View.GONE }
        else { nameTv.text = category.name }
        recyclerView?.run{ layoutManager = this@CategoryView3.layoutManager }
        recyclerView?.run { adapter = mAdater }
        mAdater.setOnItemClickListener(CategoryView3ItemClickListener(this, category))
        mAdater.setNewData(roomList)
        mAdater.notifyDataSetChanged()
    }
}
