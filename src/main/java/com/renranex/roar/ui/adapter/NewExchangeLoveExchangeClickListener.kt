/*
 * Handles a tap on an exchange button. Once ClickUtils accepts the tap, it builds a ConfirmDialog
 * asking whether to exchange the amount shown in amountRef's TextView. Confirming hands the dialog
 * and this listener to ExchangeConfirmClickListener, and cancelling only dismisses the dialog.
 * amountRef is read at tap time, so it must hold the current row's view by then.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.result.Data
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.utils.ClickUtils
import kotlin.jvm.internal.Ref

/**
 * 点击兑换按钮
 *
 */

class NewExchangeLoveExchangeClickListener(
    val adapter: NewExchangeLoveAdapter,
    val amountRef: Ref.ObjectRef<TextView?>,
    val itemRef: Ref.ObjectRef<Data?>
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)

        // Taps rejected by ClickUtils.isValidClick open no dialog.
        if (ClickUtils.isValidClick()) {
            val confirmDialog = ConfirmDialog(adapter.mContext)
            confirmDialog.setContentText("温馨提示")
            // The prompt shows the TextView's current text; the amount actually sent is read later
            // from itemRef in ExchangeConfirmClickListener.
            confirmDialog.setViceContentText("确定兑换 ${amountRef.element?.text} 分贝？")
            confirmDialog.setPositiveButtonText("确认")
            confirmDialog.setNegativeButtonText("取消")
            // Passing this listener gives the confirm handler the adapter and itemRef, both public
            // vals.
            confirmDialog.setPositiveButtonClickListener(
                ExchangeConfirmClickListener(confirmDialog, this@NewExchangeLoveExchangeClickListener)
            )
            confirmDialog.setNegativeButtonClickListener(DismissClickListener(confirmDialog))
            confirmDialog.show()
        }
    }
}
