/*
 * Forwards a click on any item to the optional callback, whatever item, view or position was
 * clicked.
 */
package com.renranex.roar.widget

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import unnamed.ResultSupplier

internal class ItemClickListener(private val callback: ResultSupplier<Unit>?) : BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        callback?.invoke()
    }
}
