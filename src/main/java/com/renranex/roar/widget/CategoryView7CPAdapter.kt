/*
 * Barrage adapter for CategoryView7CP items. Every item is inflated from layout_danmu_item_1
 * whatever its data, and a CpItemHolder binds it. The click listener and context pass straight
 * through to BarrageAdapter.
 */
package com.renranex.roar.widget

import android.content.Context
import android.view.View

import com.draridex.hwpeiyuyin.R

import unnamed.BarrageAdapter
import unnamed.OnBarrageItemClickListener

class CategoryView7CPAdapter(private val categoryView: CategoryView7CP, listener: OnBarrageItemClickListener<CategoryView7CP.BarrageData>?, context: Context)
    : BarrageAdapter<CategoryView7CP.BarrageData>(listener, context){

    override fun createViewHolder(itemView: View?, viewType: Int): BarrageAdapter.ViewHolder<CategoryView7CP.BarrageData> {
        return CategoryView7CP.CpItemHolder(itemView)
    }

    override fun getItemLayout(item: CategoryView7CP.BarrageData?): Int {
        return R.layout.layout_danmu_item_1
    }
}
