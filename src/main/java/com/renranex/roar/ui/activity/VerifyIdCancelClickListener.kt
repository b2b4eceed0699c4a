/*
 * Closes the ID verification screen when its cancel control is tapped, after logging the click
 * with GrowingIO.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class VerifyIdCancelClickListener(private val verifyActivity: VerifyIDWithNoActivity) :View.OnClickListener
{
	@Instrumented
	override fun onClick(v: View?)
	{
		VdsAgent.onClick(this, v)
		verifyActivity.finish()
	}
}
