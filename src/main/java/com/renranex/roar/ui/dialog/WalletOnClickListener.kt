/*
 * Opens the wallet details screen on its first tab, index 0, using the dialog's context, then
 * dismisses the wallet dialog.
 */
package com.renranex.roar.ui.dialog

import android.content.Intent
import android.view.View

import com.renranex.roar.ui.activity.NewWalletDetailsActivity

internal class WalletOnClickListener(private val dialog: WalletMoreDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        val context = dialog.getContext()
        val intent = Intent(dialog.getContext(), NewWalletDetailsActivity::class.java)
        intent.putExtra(NewWalletDetailsActivity.tab, 0)
        context.startActivity(intent)
        dialog.dismiss()
    }
}
