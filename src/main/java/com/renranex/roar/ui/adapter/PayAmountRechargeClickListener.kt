/*
 * Sends the tapped amount item's value to the adapter's payAmountListener. The tap is ignored
 * unless both the listener and the item are present.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.result.Data
import kotlin.jvm.internal.Ref

class PayAmountRechargeClickListener(private val adapter: NewPayAmountLoveAdapter, private val dataRef: Ref.ObjectRef<Data?>) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        adapter.payAmountListener?.let {
            dataRef.element?.let { data ->
                it.OnRechargeBtn(data.amount)
            }
        }
    }

}
