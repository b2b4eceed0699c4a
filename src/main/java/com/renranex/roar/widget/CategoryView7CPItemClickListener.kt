/*
 * Sends any barrage item tap to go3cpPage on the owning CategoryView7CP. The holder and data, null
 * or not, are ignored.
 */
package com.renranex.roar.widget

import unnamed.BarrageAdapter
import unnamed.OnBarrageItemClickListener

internal class CategoryView7CPItemClickListener(private val categoryView: CategoryView7CP): OnBarrageItemClickListener<CategoryView7CP.BarrageData> {

    override fun onItemClick(holder: BarrageAdapter.ViewHolder<CategoryView7CP.BarrageData>?, data: CategoryView7CP.BarrageData?) {
        categoryView.go3cpPage()
    }
}
