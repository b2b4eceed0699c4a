/*
 * On click, starts PayActivity from the wallet screen with a "from" extra that names the wallet as
 * the entry point; the wallet screen stays open.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

internal class MyWalletPayClickListener(
        private val activity: MyWalletActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        Intent(activity, PayActivity::class.java).apply {
            putExtra("from", "钱包")
            activity.startActivity(this)
        }
    }
}
