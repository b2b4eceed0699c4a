package com.renranex.roar.ui.dialog

import android.content.Intent
import android.view.View

import com.renranex.roar.ui.activity.NewWalletDetailsActivity

internal class WalletMoreGemDetailsClickListener(private val dialog: WalletMoreDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = dialog.context
        val intent = Intent(dialog.context, NewWalletDetailsActivity::class.java)
        // Opens the details screen with tab index 1 preselected, then closes the wallet dialog.
        intent.putExtra(NewWalletDetailsActivity.tab, 1)
        context.startActivity(intent)
        dialog.dismiss()
    }
}
