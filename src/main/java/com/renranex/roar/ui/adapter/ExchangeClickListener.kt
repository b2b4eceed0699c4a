/*
 * Passes the amount of the Data in elementRef to the adapter's lister, truncated to Long (9.9
 * gives 9, null gives 0), unless ViewUtils.isValidClick rejects the click.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.renranex.roar.result.Data
import com.renranex.roar.utils.ViewUtils
import kotlin.jvm.internal.Ref

/**
 * 点击事件
 */
internal class ExchangeClickListener(private val adapter: ExchangeLoveAdapter ,private val elementRef : Ref.ObjectRef<*> ) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!ViewUtils.isValidClick()) {
            return
        }
        adapter.lister?.apply {
            val it = elementRef.element as Data?
            OnExchargeBtn((it?.amount ?: 0.0).toLong())
        }
    }

}
