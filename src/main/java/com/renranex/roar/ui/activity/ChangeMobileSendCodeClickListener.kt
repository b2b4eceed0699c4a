/*
 * Handles the tap that sends an SMS code to a new phone number: after the activity's phone check
 * passes, it runs the Geetest check, and its callback asks the view model to send the code with
 * the GeetestVerifier challenge and the mobile_change_by_new type.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.ui.viewmodule.BindPhoneViewModel
import com.renranex.roar.utils.GeetestVerifier

class ChangeMobileSendCodeClickListener(
	private val changeMobileActivity: ChangeMobileActivity) : View.OnClickListener
{
	@Instrumented
	override fun onClick(v: View?)
	{
		VdsAgent.onClick(this, v)
		if (changeMobileActivity.checkPhoneNum())
		{
			changeMobileActivity.showGtCheck {
				changeMobileActivity.viewModel.sendSmsCode(
					changeMobileActivity.findViewById<EditText>(R.id.etPhoneNumber)?.text?.toString() ?: "",
					GeetestVerifier.getChallage(),
					BindPhoneViewModel.SmsType.mobile_change_by_new)
			}
		}
	}
}
