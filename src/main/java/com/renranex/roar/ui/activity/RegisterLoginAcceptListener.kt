/*
 * Once the user accepts in the protocol tips dialog, marks the agreement icon as selected and
 * replays the click on the given button, so the login step that button starts runs with the
 * agreement ticked.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.ImageView
import com.renranex.roar.R
import com.renranex.roar.ui.dialog.ProtocolTipsDialog

class RegisterLoginAcceptListener(private val registerActivity: RegisterNewActivity) :ProtocolTipsDialog.OnAcceptListener
{
	override fun onAccept(loginType: String, viewBtn: View)
	{
		registerActivity.findViewById<ImageView>(R.id.agreeIcon).isSelected = true
		viewBtn.performClick()
	}
}
