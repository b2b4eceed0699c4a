/*
 * Handles child clicks in MyToolsFragment's tool list: tapping the playV view previews the item's
 * svga through the hosting DecorateActivity's floating screen.
 */
package com.renranex.roar.fragment

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.ui.activity.DecorateActivity
import com.draridex.hwpeiyuyin.R

class ToolItemClickListener(private val fragment: MyToolsFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override

    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        when(view?.id){
            R.id.playV -> {
                // Positions at or beyond toolItems.size are ignored. An item with an empty svga,
                // or a host that is not a DecorateActivity, also leads to no action.
                if (i < fragment.toolItems.size) {
                    val item = fragment?.toolItems!![i] as MyToolItem
                    if(!TextUtils.isEmpty(item?.svga)){
                        (fragment.activity as? DecorateActivity)?.showFloatingScreenSvga(true, item?.svga ?: "")
                    }
                }
            }
        }
    }
}
