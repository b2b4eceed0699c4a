/*
 * Binds manager list titles and hides the vertical divider on the first item of every run of five.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.ManagerListBean
import com.draridex.hwpeiyuyin.R

class ManagerListAdapter : BaseQuickAdapter<ManagerListBean, BaseViewHolder>(R.layout.manager_item_layout) {

    override fun convert(helper: BaseViewHolder?, item: ManagerListBean?) {
        if(item != null) {
            helper?.getView<TextView>(R.id.tvItem)?.let {
                it.text = item.title
            }
            // Positions 0, 5 and 10 hide the line, while positions 1 to 4 show it. A null holder
            // counts as position 0.
            if((helper?.adapterPosition ?: 0) % 5 == 0){
                helper?.getView<View>(R.id.verticalLine)?.visibility = View.GONE
            }else{
                helper?.getView<View>(R.id.verticalLine)?.visibility = View.VISIBLE
            }
        }
    }

}
