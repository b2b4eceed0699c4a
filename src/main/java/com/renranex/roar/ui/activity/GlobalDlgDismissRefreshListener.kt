/*
 * When the dialog is dismissed, notifies observers of ISSUE_UPDATE_CP_REQUEST_COUNT and only then
 * finishes the GlobalDlg.
 */
package com.renranex.roar.ui.activity

import android.content.DialogInterface
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import kotlin.jvm.internal.Ref

class GlobalDlgDismissRefreshListener(
	private val dialog: GlobalDlg,
	private val dialogRef: Ref.ObjectRef<*>) : DialogInterface.OnDismissListener
{
	override fun onDismiss(di: DialogInterface?)
	{
		ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_UPDATE_CP_REQUEST_COUNT)
		dialog.finish()
	}
}
