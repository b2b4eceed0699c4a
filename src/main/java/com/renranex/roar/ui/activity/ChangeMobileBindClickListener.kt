/*
 * Handles the tap that binds a new phone number: once the activity's phone check passes and the
 * code field is not empty, it sends the phone number and the code to the view model's bind call.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.utils.ToastUtils

class ChangeMobileBindClickListener(private val changeMobileActivity: ChangeMobileActivity) : View.OnClickListener
{
	@Instrumented
	override fun onClick(v: View?)
	{
		VdsAgent.onClick(this, v)
		if (changeMobileActivity.checkPhoneNum()){
			val code: String? = changeMobileActivity.findViewById<EditText>(R.id.etVerifyCode)?.text?.toString()
			// A non-null but empty code shows the toast and returns before any bind request is
			// made.
			if (code?.isEmpty() == true){
				ToastUtils.showToast("验证码不能为空")
				return
			}
			// A missing view gives an empty string instead of null.
			changeMobileActivity.viewModel.bindPhoneNum(
				changeMobileActivity.findViewById<EditText>(R.id.etPhoneNumber)?.text?.toString() ?: "",
				changeMobileActivity.findViewById<EditText>(R.id.etVerifyCode)?.text?.toString() ?: "")
		}
	}
}
