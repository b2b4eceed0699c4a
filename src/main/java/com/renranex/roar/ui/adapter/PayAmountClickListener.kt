package com.renranex.roar.ui.adapter

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.result.Data
import kotlin.jvm.internal.Ref

class PayAmountClickListener(private val adapter: PayAmountLoveAdapter, private val dataRef: Ref.ObjectRef<Data?>) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Both lister and item must be present, otherwise the tap does nothing; the item's
        // amount goes out unchanged.
        adapter.lister?.let {
            dataRef.element?.let { data ->
                it.OnRechargeBtn(data.amount)
            }
        }
    }

}
