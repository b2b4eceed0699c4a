package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import kotlin.jvm.internal.Ref

class MyIntimacyPrivilegeClickListener(
	private val intimacyActivity: MyIntimacyActivity,
	private val urlRef: Ref.ObjectRef<String>) : View.OnClickListener
{
	@Instrumented
	override fun onClick(v: View?)
	{
		VdsAgent.onClick(this, v)
		val intent = Intent(intimacyActivity, BannerActivity::class.java)
		intent.putExtra("title", "亲密关系特权")
		// The URL is read from the shared ref at click time, so later assignments to it take
		// effect.
		intent.putExtra("click_url", urlRef.element)
		intent.putExtra("false", true)
		// Tracking is sent before the page opens.
		intimacyActivity.growingIOTrack("查看亲密关系特权")
		intimacyActivity.startActivity(intent)
	}
}
