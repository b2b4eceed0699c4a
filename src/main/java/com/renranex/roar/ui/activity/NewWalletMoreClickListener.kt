package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.WalletMoreDialog

class NewWalletMoreClickListener(private val walletActivity: NewWalletActivity) : View.OnClickListener
{
	@Instrumented
	override fun onClick(v: View?)
	{
		VdsAgent.onClick(this, v)
		// The dialog is created once and kept on the activity, so later clicks reuse the same
		// instance.
		if (walletActivity.dialog == null)
		{
			walletActivity.dialog = WalletMoreDialog(walletActivity)
		}
		walletActivity.dialog?.show()
	}
}
