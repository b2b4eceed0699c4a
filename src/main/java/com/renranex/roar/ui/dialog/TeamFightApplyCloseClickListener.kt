package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Closes the team fight apply dialog; the clicked view only goes to VdsAgent.
 */
internal class TeamFightApplyCloseClickListener(private val dialog: TeamFightApplyDialog) : View.OnClickListener {
	@Instrumented
	override fun onClick(v: View?) {
		VdsAgent.onClick(this, v)
		this.dialog.dismiss()
	}
}
