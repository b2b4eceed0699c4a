/*
 * Bottom wallet menu. Cancel or a touch outside closes it, and each other row gets its own
 * listener built with this dialog, so the listener can use or dismiss it.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import com.renranex.roar.utils.DialogAttributeHelper
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.wallet_more_layout.*
import unnamed.BaseDialog

class WalletMoreDialog(private val context: Context)
    : BaseDialog(context, R.layout.wallet_more_layout){


    init {
        setCanceledOnTouchOutside(true);
        setBottomDialogAttributes(context);
        cancelTv.setOnClickListener { dismiss() }
        withdrawRecordV.setOnClickListener(WithdrawListClickListener(this))
        detailTv.setOnClickListener(WalletDetailsClickListener(this))
        fenbeiDetailTv.setOnClickListener(WalletOnClickListener(this))
        cyTv.setOnClickListener(WalletMoreGemDetailsClickListener(this))

    }


    /**
     * Only delegates to DialogAttributeHelper, passing this dialog.
     */
    private fun setBottomDialogAttributes(context: Context) {
        DialogAttributeHelper.setBottomDialogAttribute(this)
    }
}
