/*
 * Opens the agreement link in BannerActivity when tapped, passing the URL under the "click_url"
 * extra.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import kotlin.jvm.internal.Ref

class RegisterAgreementClickListener(private val registerActivity: RegisterNewActivity,
                                     private val urlRef: Ref.ObjectRef<String>) :
    View.OnClickListener
{
	@Instrumented
	override fun onClick(v: View?)
	{
		VdsAgent.onClick(this, v)
		val webIntent = Intent(registerActivity, BannerActivity::class.java)
		// The URL is read from the shared reference at click time, so a value set after this
		// listener was created is still the one opened.
		webIntent.putExtra("click_url", urlRef.element)
		registerActivity.startActivity(webIntent)
	}
}
