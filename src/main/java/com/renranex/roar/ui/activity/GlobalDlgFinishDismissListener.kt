/*
 * Finishes the GlobalDlg whenever the dialog this listener is set on is dismissed.
 */
package com.renranex.roar.ui.activity

import android.content.DialogInterface

class GlobalDlgFinishDismissListener(private val dialog: GlobalDlg) : DialogInterface.OnDismissListener
{
	override fun onDismiss(di: DialogInterface?)
	{
		dialog.finish()
	}
}
